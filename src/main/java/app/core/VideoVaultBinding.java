package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_video_vault, in the order the screen passes them: the delete view is the
 * restoreButton and the noData view the deleteButton.
 */
public final class VideoVaultBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout toolbar;
    public final AppCompatTextView restoreButton;
    public final AppCompatTextView hideButton;
    public final AppCompatTextView selectionLabel;
    public final AppCompatTextView deleteButton;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final AppCompatTextView shareButton;

    public VideoVaultBinding(LinearLayoutCompat root, RelativeLayout toolbar, AppCompatTextView restoreButton,
            AppCompatTextView hideButton, AppCompatTextView selectionLabel, AppCompatTextView deleteButton,
            ProgressBar progress, RecyclerView recyclerView, AppCompatTextView shareButton, int type) {
        this.root = root;
        this.toolbar = toolbar;
        this.restoreButton = restoreButton;
        this.hideButton = hideButton;
        this.selectionLabel = selectionLabel;
        this.deleteButton = deleteButton;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
    }
}
