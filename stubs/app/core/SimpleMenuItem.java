// Stands in for appcompat's ActionMenuItem as a toolbar's home item (id android.R.id.home).
package app.core;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

public final class SimpleMenuItem extends ActionMenuItem {
    public SimpleMenuItem(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
