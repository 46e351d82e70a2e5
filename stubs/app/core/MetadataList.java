// Stands in for emoji2's flatbuffer MetadataList: per entry its id and codepoints.
package app.core;

public abstract class MetadataList {
    public abstract int size();

    public abstract int getId(int index);

    public abstract int getCodepointsLength(int index);

    public abstract int getCodepointAt(int index, int position);
}
