// Stands in for a library utility base class: a null check that throws on null; subclasses are
// also material's TextAppearanceFontCallback (a font loaded or failed to load).
package app.core;

import android.graphics.Typeface;

public abstract class Ac3Util {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontLoadFailed(int reason);

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
