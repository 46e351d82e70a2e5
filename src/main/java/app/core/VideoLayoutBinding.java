/*
 * Gives typed, final references to the video picker's views, all set once in the constructor, so
 * code reaches them as fields instead of searching the view tree. The int constructor argument is
 * not stored.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_video. */
public final class VideoLayoutBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout adContainer;
    public final AppCompatTextView moveToVault;
    public final AppCompatTextView noData;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;

    public VideoLayoutBinding(LinearLayoutCompat root, RelativeLayout adContainer, AppCompatTextView moveToVault,
            AppCompatTextView noData, ProgressBar progress, RecyclerView recyclerView, int type) {
        this.root = root;
        this.adContainer = adContainer;
        this.moveToVault = moveToVault;
        this.noData = noData;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }
}
