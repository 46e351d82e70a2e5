// Stands in for a dependency-injection set module: holds the provider of the set it binds.
package app.core;

public abstract class SetModule implements ScopedProvider {
    public Object delegate;
}
