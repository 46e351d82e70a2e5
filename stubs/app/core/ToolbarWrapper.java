// Stands in for appcompat's ToolbarWidgetWrapper: its toolbar, title, window callback and whether
// its menu is prepared.
package app.core;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarWrapper {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
