// Stands in for the ads SDK's ad response info.
package app.core;

public class ResponseInfo {
}
