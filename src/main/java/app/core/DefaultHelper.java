/*
 * HelperBase subclass fixed to constructor argument 0, with no behaviour of its own.
 */
package app.core;

public final class DefaultHelper extends HelperBase {
    public DefaultHelper() {
        super(0);
    }
}
