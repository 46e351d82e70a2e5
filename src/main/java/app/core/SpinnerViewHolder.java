/*
 * Looks up a spinner row's label TextView once, by R.id.lbl, and keeps it for reuse.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import calculator.vaultkd.R;

/** The text of a spinner row (adapter_spinner). */
public final class SpinnerViewHolder {
    public final TextView text;

    public SpinnerViewHolder(View view) {
        this(view, 0);
    }

    public SpinnerViewHolder(View view, int mode) {
        this.text = view.findViewById(R.id.lbl);
    }
}
