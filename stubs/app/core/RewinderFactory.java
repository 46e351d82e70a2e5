// Stands in for an image loader's rewinder factory: makes a rewinder for data of one class.
package app.core;

public interface RewinderFactory {
    Rewinder build(Object data);

    Class getDataClass();
}
