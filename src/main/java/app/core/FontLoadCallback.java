/*
 * Font callback that refreshes the target it was built with. In mode 0 the target is a Chip, which
 * has its text set again and is laid out and redrawn. In the other mode the target is a
 * TextSizeHelper: its text size is marked dirty and its chip drawable, if the reference still
 * holds one, recomputes and redraws. A failure is ignored in mode 0, while the other mode treats a
 * failure the same as a font that arrived asynchronously.
 */
package app.core;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    public final int mode;
    public final Object target;

    public FontLoadCallback(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.mode) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipBackgroundDrawable chipDrawable = chip.chipDrawable;
                // When the drawable draws text, its text is pushed to the chip; otherwise the
                // chip's own current text is set again.
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                // Layout is requested before invalidating because a new typeface can change the
                // text's measured size.
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous font redoes nothing. Otherwise the size is marked dirty and the
                // delegate, if still present, recomputes it and redraws.
                if (!fontResolvedSynchronously) {
                    ((TextSizeHelper) this.target).textSizeDirty = true;
                    // get() may return null, and then only the dirty flag stays set. The cast
                    // assumes the delegate is a ChipBackgroundDrawable.
                    TextSizeDelegate delegate = (TextSizeDelegate) ((TextSizeHelper) this.target).delegateReference.get();
                    if (delegate != null) {
                        ChipBackgroundDrawable drawable = (ChipBackgroundDrawable) delegate;
                        drawable.onTextSizeChange();
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((TextSizeHelper) this.target).textSizeDirty = true;
                TextSizeDelegate delegate = (TextSizeDelegate) ((TextSizeHelper) this.target).delegateReference.get();
                if (delegate != null) {
                    ChipBackgroundDrawable drawable = (ChipBackgroundDrawable) delegate;
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
