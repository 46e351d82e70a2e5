// Stands in for the protocol-buffer builder of PolicyMessage; its users only create it.
package app.core;

public final class PolicyMessageBuilder {
}
