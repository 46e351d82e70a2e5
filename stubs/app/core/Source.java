// Stands in for a library's source type; its users only hold it.
package app.core;

public interface Source {
}
