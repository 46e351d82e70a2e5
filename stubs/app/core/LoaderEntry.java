// Stands in for an image loader's registry entry: model class, data class and the factory that
// builds their loader.
package app.core;

public final class LoaderEntry {
    public interface Factory {
        DataLoader build(ModelRegistry registry);
    }

    public final Class modelClass;
    public final Class dataClass;
    public final Factory factory;

    public LoaderEntry(Class modelClass, Class dataClass, Factory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
