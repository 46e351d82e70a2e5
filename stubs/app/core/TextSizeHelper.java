// Stands in for material's TextDrawableHelper: whether its text size must be measured again, and
// the delegate it tells.
package app.core;

import java.lang.ref.WeakReference;

public class TextSizeHelper {
    public boolean textSizeDirty = true;
    public WeakReference delegateReference = new WeakReference(null);
}
