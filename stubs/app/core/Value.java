// Stands in for a library's value type; its users only cast to it.
package app.core;

public interface Value {
}
