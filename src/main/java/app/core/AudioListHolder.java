package app.core;

import calculator.vaultkd.activities.AudioVaultActivity;

/** The audio vault whose selected files the delete dialog removes. */
public final class AudioListHolder {
    public final AudioVaultActivity activity;

    public AudioListHolder(AudioVaultActivity activity) {
        this.activity = activity;
    }
}
