// Stands in for a protocol-buffer message builder shared by several messages (kind says which),
// built on the message's default instance.
package app.core;

public final class GenericBuilder {
    public final int kind;
    public final LiteMessage defaultInstance;

    public GenericBuilder(int kind, LiteMessage defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
    }
}
