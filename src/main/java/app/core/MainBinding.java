/*
 * Holds the dashboard's views as final references set once by the constructor.
 */
package app.core;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

/** The dashboard's views: the scrolling root and the six vault buttons. */
public final class MainBinding {
    /**
     * The root is a ScrollView, so the button column scrolls when it is taller than the screen.
     */
    public final ScrollView root;
    public final AppCompatButton aud;
    public final AppCompatButton contacts;
    public final AppCompatButton doc;
    public final AppCompatButton img;
    public final AppCompatButton notes;
    public final AppCompatButton vdo;

    public MainBinding(ScrollView root, AppCompatButton aud, AppCompatButton contacts, AppCompatButton doc,
                       AppCompatButton img, AppCompatButton notes, AppCompatButton vdo) {
        this.root = root;
        this.aud = aud;
        this.contacts = contacts;
        this.doc = doc;
        this.img = img;
        this.notes = notes;
        this.vdo = vdo;
    }
}
