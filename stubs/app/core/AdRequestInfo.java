// Stands in for the ads SDK's parsed ad request.
package app.core;

public class AdRequestInfo {
}
