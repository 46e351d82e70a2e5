// Stands in for material's ChipDrawable: the chip's text and whether the drawable draws it.
package app.core;

import android.graphics.drawable.Drawable;

public abstract class ChipBackgroundDrawable extends Drawable implements TextSizeDelegate {
    public boolean shouldDrawText;
    public CharSequence text;
}
