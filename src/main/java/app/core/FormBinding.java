package app.core;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

/** The binding of a form screen: an input field and a second text view above it. */
public final class FormBinding {
    public final LinearLayoutCompat root;
    public final AppCompatEditText firstView;
    public final TextView secondView;

    public FormBinding(LinearLayoutCompat root, AppCompatEditText firstView, TextView secondView, int layout, int mode) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
