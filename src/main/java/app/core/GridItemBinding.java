/*
 * Holds the views of one grid cell and builds them from the adapter_grid_item layout, throwing as
 * soon as the layout lacks a required child.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import calculator.vaultkd.R;

/** A square grid cell of an image or a video: the thumbnail with the selection mark over it. */
public final class GridItemBinding {
    public final RelativeLayout root;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView selectedIcon;

    public GridItemBinding(RelativeLayout root, AppCompatImageView thumbnail, AppCompatImageView selectedIcon) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.selectedIcon = selectedIcon;
    }

    public static GridItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the view comes back unattached and parent only
        // supplies its layout parameters.
        View view = inflater.inflate(R.layout.adapter_grid_item, parent, false);
        // id always holds the lookup in progress, so when a lookup returns null the exception
        // names that view; for example, it names selectedIcon if only the thumbnail was found.
        int id = R.id.thumbnail;
        AppCompatImageView thumbnail = (AppCompatImageView) CollectionUtil.findChildViewById(view, id);
        if (thumbnail != null) {
            id = R.id.selectedIcon;
            AppCompatImageView selectedIcon = (AppCompatImageView) CollectionUtil.findChildViewById(view, id);
            if (selectedIcon != null) {
                return new GridItemBinding((RelativeLayout) view, thumbnail, selectedIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
