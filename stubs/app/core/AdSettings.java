// Stands in for the ads SDK's per-ad settings.
package app.core;

public class AdSettings {
}
