// Stands in for the ads SDK's reporting configuration.
package app.core;

public class ReportingConfig {
}
