// Stands in for a text field's end-icon delegate: the text view and the icon's view.
package app.core;

import android.view.View;
import android.widget.TextView;

public abstract class IconDelegate {
    public TextView textView;
    public View iconView;
}
