package app.core;

import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.ContactActivity;
import calculator.vaultkd.activities.NoteActivity;
import calculator.vaultkd.activities.SettingActivity;
import calculator.vaultkd.activities.VideoActivity;

/**
 * Full-screen ad load callback; the mode names the screen that keeps the loaded ad in its adHelper
 * field to show it when the user leaves.
 */
public final class AdListener {
    public final Object target;
    public final int mode;

    public AdListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    public final void onAdLoaded(AdHelper ad) {
        switch (mode) {
            case 0:
                ((AudioActivity) target).adHelper = ad;
                return;
            case 1:
                ((ContactActivity) target).adHelper = ad;
                return;
            case 4:
                ((NoteActivity) target).adHelper = ad;
                return;
            case 5:
                ((SettingActivity) target).adHelper = ad;
                return;
            default:
                ((VideoActivity) target).adHelper = ad;
        }
    }
}
