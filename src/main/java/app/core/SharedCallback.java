package app.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Serves several callers through its mode: 17 is the builder an AdRequest is made from; 10 is the
 * result of picking a contact for ContactActivity.
 */
public final class SharedCallback implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final Object target;

    public SharedCallback(int mode) {
        this(mode, null);
    }

    public SharedCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
        }
    }
}
