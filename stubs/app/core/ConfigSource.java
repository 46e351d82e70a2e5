// Stands in for a library's configuration source: holds one value.
package app.core;

public final class ConfigSource {
    public final Object value;

    public ConfigSource(Object value) {
        this.value = value;
    }
}
