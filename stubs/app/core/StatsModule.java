// Stands in for the ads SDK's injection module that provides its statistics.
package app.core;

public abstract class StatsModule implements ScopedProvider {
    @Override
    public abstract Stats get();
}
