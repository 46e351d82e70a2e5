// Stands in for androidx.core's ViewCompat accessibility setters.
package app.core;

import android.view.View;

public final class ViewAccessibility {
    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
