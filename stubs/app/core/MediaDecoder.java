// Stands in for an image loader's resource decoder.
package app.core;

import java.io.IOException;

public interface MediaDecoder {
    boolean canHandle(Object source, DecodeOptions options);

    DecodedResource load(Object source, int width, int height, DecodeOptions options) throws IOException;
}
