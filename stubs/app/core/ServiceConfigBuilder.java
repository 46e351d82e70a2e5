// Stands in for the protocol-buffer builder of ServiceConfig; its users only create it.
package app.core;

public final class ServiceConfigBuilder {
}
