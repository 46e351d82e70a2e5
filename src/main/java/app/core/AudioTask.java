package app.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import calculator.vaultkd.activities.AudioActivity;

/**
 * Lists the device's audio files for the picker. Mode 0 walks external storage on the background
 * thread, then posts mode 1 to the main looper, which shows the list.
 */
public final class AudioTask implements Runnable {
    public static final String[] AUDIO_TYPES = {"mp3", "m4a", "aac", "wav", "ogg", "flac", "amr"};

    public final AudioActivity activity;
    public final int mode;

    public AudioTask(AudioActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LoadVideosTask.findFiles(Environment.getExternalStorageDirectory(), AUDIO_TYPES, activity.audioList);
                new Handler(Looper.getMainLooper()).post(new AudioTask(activity, 1));
                break;
            default:
                activity.binding.recyclerView.setAdapter(new MediaListAdapter(activity, activity.audioList, 0));
                activity.binding.progress.setVisibility(View.GONE);
                activity.binding.noData.setVisibility(activity.audioList.isEmpty() ? View.VISIBLE : View.GONE);
                activity.updateMoveButton();
                break;
        }
    }
}
