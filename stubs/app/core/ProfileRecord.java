// Stands in for a profile record: a value and the data it came from.
package app.core;

public class ProfileRecord {
    public long value;
    public Object data;

    public Object getData() {
        return data;
    }
}
