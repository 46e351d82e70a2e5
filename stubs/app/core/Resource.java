// Stands in for a library's resource type; its users only return it.
package app.core;

public interface Resource {
}
