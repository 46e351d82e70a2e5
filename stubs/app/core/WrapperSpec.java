// Stands in for a crypto library's primitive wrapper: names the primitive class it takes.
package app.core;

public interface WrapperSpec {
    Class getPrimitiveClass();
}
