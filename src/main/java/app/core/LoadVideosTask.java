package app.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import calculator.vaultkd.activities.VideoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the device's videos for the picker. Mode 0 walks external storage on the background
 * thread, then posts mode 1 to the main looper, which shows the list.
 */
public final class LoadVideosTask implements Runnable {
    public static final String[] VIDEO_TYPES = {"mp4", "mkv", "3gp", "webm", "avi", "mov"};

    public final VideoActivity activity;
    public final int mode;

    public LoadVideosTask(VideoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                findFiles(Environment.getExternalStorageDirectory(), VIDEO_TYPES, activity.videos);
                new Handler(Looper.getMainLooper()).post(new LoadVideosTask(activity, 1));
                break;
            default:
                activity.binding.recyclerView.setAdapter(new MediaListAdapter(activity, activity.videos, 3));
                activity.binding.progress.setVisibility(View.GONE);
                activity.binding.noData.setVisibility(activity.videos.isEmpty() ? View.VISIBLE : View.GONE);
                activity.updateMoveButton();
                break;
        }
    }

    /** Adds to out the path of every file under dir whose extension is one of types. */
    public static void findFiles(File dir, String[] types, ArrayList out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                findFiles(file, types, out);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String type : types) {
                if (name.endsWith("." + type)) {
                    out.add(file.getPath());
                    break;
                }
            }
        }
    }

    /**
     * Moves a file, creating the folders it goes into. Across file systems (shared storage and the
     * app's private folder) a rename fails, so the file is copied and the source deleted. Returns
     * false, with the source left where it was, when that fails.
     */
    public static boolean moveFile(File from, File to) {
        to.getParentFile().mkdirs();
        if (from.renameTo(to)) return true;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            to.delete();
            return false;
        }
        if (from.delete()) return true;
        to.delete();
        return false;
    }
}
