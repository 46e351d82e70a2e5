/*
 * Interface that adds no members of its own, so every implementer is simply a Callback.
 */
package app.core;

public interface CallbackHandler extends Callback {
}
