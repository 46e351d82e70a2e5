// Stands in for a library callback interface; its users call none of its members.
package app.core;

public interface Callback {
}
