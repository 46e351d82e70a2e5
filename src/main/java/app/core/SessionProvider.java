/*
 * Returns the Session currently held in a shared ValueSource, reading it afresh on every get call.
 */
package app.core;

public final class SessionProvider implements ValueProvider {
    public final ValueSource session;

    public SessionProvider(ValueSource session) {
        this.session = session;
    }

    @Override
    public final Object get() {
        return (Session) session.value;
    }
}
