package app.core;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result request that a screen launches later. */
public final class ResultLauncher<I> {
    public final ActivityResultLauncher<I> launcher;

    public ResultLauncher(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public final void launch(I input) {
        launcher.launch(input);
    }
}
