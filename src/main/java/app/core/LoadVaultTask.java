package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import calculator.vaultkd.activities.VideoVaultActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the videos in the vault. Mode 0 reads tableVideo on the background thread, then posts mode
 * 1 to the main looper, which shows the list.
 */
public final class LoadVaultTask implements Runnable {
    public final VideoVaultActivity activity;
    public final int mode;

    public LoadVaultTask(VideoVaultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VideoVaultActivity.allVideos = activity.helper.readTable("tableVideo");
                new Handler(Looper.getMainLooper()).post(new LoadVaultTask(activity, 1));
                break;
            default:
                activity.adapter = new VaultAdapter(activity, VideoVaultActivity.allVideos, 5);
                activity.binding.recyclerView.setAdapter(activity.adapter);
                activity.binding.progress.setVisibility(View.GONE);
                activity.updateButtons();
                break;
        }
    }

    /**
     * Moves the files at paths into dir and records each in table with its original path; each
     * moved file goes to the front of vault. A name already in dir gets a leading "_".
     */
    public static void hideFiles(Context context, ArrayList<String> paths, File dir, String table, ArrayList vault) {
        DatabaseHelper database = new DatabaseHelper(context);
        for (String path : paths) {
            File hidden = new File(dir, new File(path).getName());
            while (hidden.exists()) {
                hidden = new File(dir, "_" + hidden.getName());
            }
            if (LoadVideosTask.moveFile(new File(path), hidden)) {
                database.insertRow(table, path, hidden.getPath());
                vault.add(0, new VaultEntry(path, hidden.getPath()));
            }
        }
    }

    /**
     * Moves each selected file back to its original path and drops its row and its place in all;
     * the selection is then cleared.
     */
    public static void restoreFiles(DatabaseHelper database, String table, ArrayList<VaultEntry> selected, ArrayList all) {
        for (VaultEntry entry : selected) {
            if (LoadVideosTask.moveFile(new File(entry.path), new File(entry.name))) {
                database.deleteRow(table, entry.path);
                all.remove(entry);
            }
        }
        selected.clear();
    }
}
