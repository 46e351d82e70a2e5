/*
 * Holds the image vault screen's views as final references, all passed in through one constructor.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_image_vault. */
public final class ImageVaultBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout ad;
    public final AppCompatTextView delete;
    public final AppCompatTextView hide;
    public final AppCompatTextView lbl;
    public final AppCompatTextView noData;
    /**
     * Hidden by ImageLoadTask once the vault list is shown.
     */
    public final ProgressBar progress;
    /**
     * Receives the VaultAdapter that ImageLoadTask builds from ImageVaultActivity.allImages.
     */
    public final RecyclerView rv;
    public final AppCompatTextView share;

    public ImageVaultBinding(LinearLayoutCompat root, RelativeLayout ad, AppCompatTextView delete, AppCompatTextView hide,
            AppCompatTextView lbl, AppCompatTextView noData, ProgressBar progress, RecyclerView rv,
            AppCompatTextView share, int type) {
        this.root = root;
        this.ad = ad;
        this.delete = delete;
        this.hide = hide;
        this.lbl = lbl;
        this.noData = noData;
        this.progress = progress;
        this.rv = rv;
        this.share = share;
    }
}
