// Stands in for a crypto library's primitive type; its users only name the class.
package app.core;

public interface Primitive {
}
