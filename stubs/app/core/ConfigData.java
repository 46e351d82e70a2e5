// Stands in for the ads SDK's config data: holds its settings.
package app.core;

public class ConfigData {
    public Object settings;
}
