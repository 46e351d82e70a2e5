// Stands in for a library's type provider; its users only hold it.
package app.core;

public interface TypeProvider {
}
