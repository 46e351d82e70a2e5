package app.core;

/** Mode 0 is the argument separator ',', 1 a closing bracket, 2 an opening bracket. */
public final class PunctuationToken extends Token {

    public PunctuationToken(int mode) {
        super(mode == 0 ? 7 : mode == 1 ? 5 : 4);
    }
}
