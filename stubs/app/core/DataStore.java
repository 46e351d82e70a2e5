// Stands in for a library's data store type; its users only hold it.
package app.core;

public interface DataStore {
}
