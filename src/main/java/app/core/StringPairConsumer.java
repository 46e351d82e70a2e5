/*
 * Forwards its two stored strings, in order, to the target's onPair; the target must be a
 * PairListener or the cast fails.
 */
package app.core;

public final class StringPairConsumer implements ObjectConsumer {
    public String first;
    public String second;

    public StringPairConsumer(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object target) {
        String first = this.first;
        String second = this.second;
        ((PairListener) target).onPair(first, second);
    }
}
