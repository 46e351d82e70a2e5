// Stands in for a library's resource lookup by name and id.
package app.core;

public interface ResourceLookup {
    Resource find(String name, int id);
}
