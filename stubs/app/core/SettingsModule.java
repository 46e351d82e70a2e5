// Stands in for the ads SDK's injection module that provides the settings its owner holds.
package app.core;

public abstract class SettingsModule implements ScopedProvider {
    public Owner owner;

    public static class Owner {
        public Object settings;
    }
}
