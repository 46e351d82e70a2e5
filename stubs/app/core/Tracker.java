// Stands in for the ads SDK's ad tracker.
package app.core;

public class Tracker {
}
