// Stands in for the ads SDK's ad statistics.
package app.core;

public class Stats {
}
