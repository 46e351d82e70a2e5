// Stands in for androidx.core's Preconditions (message first here).
package app.core;

public final class Preconditions {
    public static void checkArgument(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }
}
