// Stands in for the ads SDK's app-level settings.
package app.core;

public class Settings {
}
