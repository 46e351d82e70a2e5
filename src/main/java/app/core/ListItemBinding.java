package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import calculator.vaultkd.R;

/** A row with an icon and two lines of text: an audio file, a contact or a note. */
public final class ListItemBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatImageView preview;

    public ListItemBinding(LinearLayoutCompat root, AppCompatTextView text1, AppCompatTextView text2, AppCompatImageView preview) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.preview = preview;
    }

    /** The note row's order: the first text, the icon, then the second text. */
    public ListItemBinding(LinearLayoutCompat root, AppCompatTextView text1, AppCompatImageView preview, AppCompatTextView text2, int mode) {
        this(root, text1, text2, preview);
    }

    /** The audio row: file name, size and icon. */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_audio_list, parent, false);
        int id = R.id.name;
        AppCompatTextView name = (AppCompatTextView) CollectionUtil.findChildViewById(view, id);
        if (name != null) {
            id = R.id.size;
            AppCompatTextView size = (AppCompatTextView) CollectionUtil.findChildViewById(view, id);
            if (size != null) {
                id = R.id.preview;
                AppCompatImageView preview = (AppCompatImageView) CollectionUtil.findChildViewById(view, id);
                if (preview != null) {
                    return new ListItemBinding((LinearLayoutCompat) view, name, size, preview);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
