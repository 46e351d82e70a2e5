// Stands in for an ads SDK's signal source: a flag count and a future result.
package app.core;

public interface ResultProvider {
    int getFlagCount();

    FutureContext getResult();
}
