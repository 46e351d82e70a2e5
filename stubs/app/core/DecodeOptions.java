// Stands in for an image loader's decode options; its users only pass them on.
package app.core;

public interface DecodeOptions {
}
