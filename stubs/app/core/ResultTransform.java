// Stands in for the ads SDK's async step that checks an ad response.
package app.core;

public interface ResultTransform {
    FutureContext validate(Object response) throws AdResponseException;
}
