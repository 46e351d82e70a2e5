/*
 * Each instance runs one step and, for a loading mode, hands the next step to the main thread as a
 * new instance. The loaded lists sit in the static allImages or in the picker's images list, which
 * the two steps share.
 */
package app.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import calculator.vaultkd.activities.ImageActivity;
import calculator.vaultkd.activities.ImageVaultActivity;

/**
 * Loads the image lists. Mode 0 reads tableImage for the vault and mode 2 walks external storage
 * for the picker, both on the background thread; each then posts the next mode (1 or 3) to the
 * main looper, which shows the list.
 */
public final class ImageLoadTask implements Runnable {
    /**
     * Lowercase extensions without dots, since findFiles lowercases each file name and tests
     * endsWith("." + type).
     */
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};

    public final BaseActivity activity;
    public final int mode;

    public ImageLoadTask(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The mode fixes the activity type: 0 and 1 cast to ImageVaultActivity and 2 and 3 to
        // ImageActivity, so a mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                ImageVaultActivity.allImages = ((ImageVaultActivity) activity).database.readTable("tableImage");
                // Posting a fresh task with mode 1 moves the adapter and view updates onto the
                // main thread after the table read.
                new Handler(Looper.getMainLooper()).post(new ImageLoadTask(activity, 1));
                return;
            case 1: {
                ImageVaultActivity vault = (ImageVaultActivity) activity;
                vault.adapter = new VaultAdapter(vault, ImageVaultActivity.allImages, 3);
                vault.binding.rv.setAdapter(vault.adapter);
                vault.binding.progress.setVisibility(View.GONE);
                vault.updateActionViews();
                return;
            }
            case 2:
                LoadVideosTask.findFiles(Environment.getExternalStorageDirectory(), IMAGE_TYPES, ((ImageActivity) activity).images);
                new Handler(Looper.getMainLooper()).post(new ImageLoadTask(activity, 3));
                return;
            // Mode 3 and any other value end here.
            default: {
                ImageActivity picker = (ImageActivity) activity;
                picker.binding.recyclerView.setAdapter(new MediaListAdapter(picker, picker.images, 2));
                picker.binding.progress.setVisibility(View.GONE);
                // noData shows only when the storage walk added no files.
                picker.binding.noData.setVisibility(picker.images.isEmpty() ? View.VISIBLE : View.GONE);
                picker.updateMoveButton();
            }
        }
    }
}
