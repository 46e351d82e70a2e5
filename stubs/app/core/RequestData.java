// Stands in for the ads SDK's request data: holds its payload.
package app.core;

public class RequestData {
    public String payload;
}
