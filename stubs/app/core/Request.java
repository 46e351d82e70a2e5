// Stands in for a media extractor's request type; its users only pass it on.
package app.core;

public interface Request {
}
