/*
 * Holds the audio vault screen's views after lookup, so the screen reaches its list, spinner,
 * empty message, label and its delete, hide and share buttons by field.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_audio_vault. */
public final class AudioVaultBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout adContainer;
    public final AppCompatTextView delete;
    public final AppCompatTextView hide;
    public final AppCompatTextView label;
    public final AppCompatTextView noData;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final AppCompatTextView share;

    /**
     * Each argument goes to the field of the same name, so views must be passed in this order; six
     * share the AppCompatTextView type, so a swapped pair still compiles.
     */
    public AudioVaultBinding(LinearLayoutCompat root, RelativeLayout adContainer, AppCompatTextView delete,
            AppCompatTextView hide, AppCompatTextView label, AppCompatTextView noData, ProgressBar progress,
            RecyclerView recyclerView, AppCompatTextView share, int type) {
        this.root = root;
        this.adContainer = adContainer;
        this.delete = delete;
        this.hide = hide;
        this.label = label;
        this.noData = noData;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.share = share;
    }
}
