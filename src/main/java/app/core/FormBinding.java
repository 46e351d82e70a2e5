package app.core;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

/** The binding of a form screen: an input field and a heading text view above it. */
public final class FormBinding {
    public final LinearLayoutCompat root;
    public final AppCompatEditText input;
    public final TextView heading;

    public FormBinding(LinearLayoutCompat root, AppCompatEditText input, TextView heading, int layout, int mode) {
        this.root = root;
        this.input = input;
        this.heading = heading;
    }
}
