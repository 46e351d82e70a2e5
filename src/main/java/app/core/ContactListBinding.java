/*
 * Holds the contact list screen's views after lookup, so the screen reaches its list, loading
 * spinner, empty message, label, ad container and add and delete buttons by field.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the contact list screen, in the order its layout is searched. */
public final class ContactListBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout ad;
    public final AppCompatTextView addContact;
    public final AppCompatTextView delete;
    public final AppCompatTextView lbl;
    public final AppCompatTextView noData;
    public final ProgressBar loadingView;
    public final RecyclerView contactList;

    /**
     * Arguments map to fields in this exact order; five share the AppCompatTextView type, so a
     * swapped pair compiles without error.
     */
    public ContactListBinding(LinearLayoutCompat root, RelativeLayout ad, AppCompatTextView addContact, AppCompatTextView delete,
                              AppCompatTextView lbl, AppCompatTextView noData, ProgressBar loadingView, RecyclerView contactList) {
        this.root = root;
        this.ad = ad;
        this.addContact = addContact;
        this.delete = delete;
        this.lbl = lbl;
        this.noData = noData;
        this.loadingView = loadingView;
        this.contactList = contactList;
    }
}
