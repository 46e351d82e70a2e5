// Stands in for the ads SDK's ad load options.
package app.core;

public class LoadOptions {
}
