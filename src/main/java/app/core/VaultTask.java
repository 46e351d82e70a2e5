package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import calculator.vaultkd.activities.AudioVaultActivity;

/**
 * Lists the audio files in the vault. Mode 0 reads tableAudio on the background thread, then posts
 * mode 1 to the main looper, which shows the list.
 */
public final class VaultTask implements Runnable {
    public final AudioVaultActivity activity;
    public final int mode;

    public VaultTask(AudioVaultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AudioVaultActivity.allAudios = activity.vaultHelper.readTable("tableAudio");
                new Handler(Looper.getMainLooper()).post(new VaultTask(activity, 1));
                break;
            default:
                activity.audioAdapter = new VaultAdapter(activity, AudioVaultActivity.allAudios, 0);
                activity.binding.recyclerView.setAdapter(activity.audioAdapter);
                activity.binding.progress.setVisibility(View.GONE);
                activity.updateUi();
                break;
        }
    }
}
