// Stands in for the ads SDK's injection module that provides its config data.
package app.core;

public abstract class ConfigModule implements ScopedProvider {
    public abstract ConfigData provide();
}
