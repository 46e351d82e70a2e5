// Stands in for a protocol-buffer message class named in a message's field list.
package app.core;

public final class ServiceEntry {
    private ServiceEntry() {
    }
}
