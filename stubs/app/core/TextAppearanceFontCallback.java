// Stands in for material's TextAppearanceFontCallback: told when a font was retrieved or its
// retrieval failed.
package app.core;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);
}
