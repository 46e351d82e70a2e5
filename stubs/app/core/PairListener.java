// Stands in for a library's listener that receives two strings.
package app.core;

public interface PairListener {
    void onPair(String first, String second);
}
