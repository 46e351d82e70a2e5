package app.core;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Styled text from HTML on every API level. */
public final class HtmlHelper {
    private HtmlHelper() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
