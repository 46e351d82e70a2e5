// Stands in for a library's session type; its users only cast to it.
package app.core;

public interface Session {
}
