// Stands in for a library's consumer of one object.
package app.core;

public interface ObjectConsumer {
    void accept(Object target);
}
