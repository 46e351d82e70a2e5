// Stands in for an image loader's model loader; its users only collect and return it.
package app.core;

public interface DataLoader {
}
