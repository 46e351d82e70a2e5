// Stands in for the ads SDK's ad request parameters.
package app.core;

public class RequestParams {
}
