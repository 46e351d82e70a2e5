// Stands in for a crypto library's set of primitives; its users only pass it on.
package app.core;

public final class PrimitiveSet {
}
