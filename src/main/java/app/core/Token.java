package app.core;

/**
 * One element of a parsed expression. Types: 1 number, 2 operator, 3 function, 4 opening
 * bracket, 5 closing bracket, 6 variable, 7 argument separator.
 */
public class Token {
    public final int type;

    public Token(int type) {
        this.type = type;
    }
}
