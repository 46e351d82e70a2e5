// Stands in for a dependency-injection provider: the app's Supplier (a value on each call) under
// the name its users give it.
package app.core;

public interface ValueProvider extends Supplier {
}
