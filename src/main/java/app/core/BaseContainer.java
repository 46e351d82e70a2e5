/*
 * Creates a ContainerCore with null and false through a protected constructor.
 */
package app.core;

public class BaseContainer extends ContainerCore implements CallbackHandler {

    protected BaseContainer() {
        super(null, false);
    }
}
