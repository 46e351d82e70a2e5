// Stands in for a coroutines library's coroutine context; its users only pass it on.
package app.core;

public interface DispatchContext {
}
