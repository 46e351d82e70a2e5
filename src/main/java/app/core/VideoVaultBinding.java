/*
 * Groups the views of one vault list screen into final fields, so an activity can reach them by
 * name after a single lookup pass; the constructor copies each view reference into its field, and
 * nothing reassigns them later.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_video_vault, in the order the screen passes them. */
public final class VideoVaultBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout adContainer;
    /**
     * deleteButton, shareButton and the other fields refer to the very objects passed in; the
     * binding creates no views of its own.
     */
    public final AppCompatTextView deleteButton;
    public final AppCompatTextView hideButton;
    public final AppCompatTextView selectionLabel;
    public final AppCompatTextView noData;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final AppCompatTextView shareButton;

    /**
     * Arguments are stored as given with no null checks, so a caller has to pass views it has
     * already found.
     */
    public VideoVaultBinding(LinearLayoutCompat root, RelativeLayout adContainer, AppCompatTextView deleteButton,
            AppCompatTextView hideButton, AppCompatTextView selectionLabel, AppCompatTextView noData,
            ProgressBar progress, RecyclerView recyclerView, AppCompatTextView shareButton, int type) {
        this.root = root;
        this.adContainer = adContainer;
        this.deleteButton = deleteButton;
        this.hideButton = hideButton;
        this.selectionLabel = selectionLabel;
        this.noData = noData;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
    }
}
