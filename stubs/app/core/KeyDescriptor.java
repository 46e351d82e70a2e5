// Stands in for a crypto library's key descriptor; its users only hold it.
package app.core;

public interface KeyDescriptor {
}
