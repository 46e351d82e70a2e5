/*
 * Inflates one document row and checks that its three text views are present, handing them out as
 * fields for the adapter to fill.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import calculator.vaultkd.R;

/** A document row: the extension badge, the name and a line of information. */
public final class DocItemBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView extensionText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView infoText;

    public DocItemBinding(LinearLayoutCompat root, AppCompatTextView extensionText, AppCompatTextView nameText, AppCompatTextView infoText) {
        this.root = root;
        this.extensionText = extensionText;
        this.nameText = nameText;
        this.infoText = infoText;
    }

    public static DocItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the list adds the row itself, and parent only supplies the layout
        // params.
        View view = inflater.inflate(R.layout.adapter_doc_list, parent, false);
        // id always holds the view being looked up, so the error below names the first one
        // missing.
        int id = R.id.extension;
        AppCompatTextView extension = (AppCompatTextView) CollectionUtil.findChildViewById(view, id);
        if (extension != null) {
            id = R.id.name;
            AppCompatTextView name = (AppCompatTextView) CollectionUtil.findChildViewById(view, id);
            if (name != null) {
                id = R.id.info;
                AppCompatTextView info = (AppCompatTextView) CollectionUtil.findChildViewById(view, id);
                if (info != null) {
                    return new DocItemBinding((LinearLayoutCompat) view, extension, name, info);
                }
            }
        }
        // Reached only when a view is missing; with extension and name found but info absent, id
        // is R.id.info and the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
