// Stands in for an ads SDK's data source; its users only test it for null.
package app.core;

public interface DataSource {
}
