/*
 * Handles the video vault's action buttons, acting on the static selection
 * VideoVaultActivity.selectedRestore, and builds the share intent that the audio vault also uses.
 * Hiding checks storage access before it opens the video picker. Delete asks through a dialog
 * whose Delete button hands this listener to ClickDispatcher. Share and restore act on the
 * selection, and updateButtons then redraws the controls.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.VideoActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The video vault's buttons: 0 hide (opens the picker once storage access is granted) or, with a
 * selection, restore; 1 delete after asking; 2 share.
 */
public final class VideoListHolder implements View.OnClickListener {
    public final VideoVaultActivity activity;
    public final int action;

    public VideoListHolder(VideoVaultActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        VideoVaultActivity vault = activity;
        switch (action) {
            case 0:
                // An empty selection makes this button hide; any selected item turns it into
                // restore.
                if (VideoVaultActivity.selectedRestore.size() == 0) {
                    // API levels above Q (Android 11 and later) need all-files access, granted in
                    // system settings; older levels need the runtime read and write permissions.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(String.format("package:%s", vault.getPackageName())));
                            // The click ends here without opening the picker; the return is
                            // handled by the callback registered with launcher.
                            vault.launcher.launch(intent);
                            return;
                        }
                    } else if (PermissionUtil.checkSelf(vault, "android.permission.READ_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED
                            || PermissionUtil.checkSelf(vault, "android.permission.WRITE_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 identifies this request in the activity's permission
                        // result, where the audio vault uses 3.
                        ActivityCompat.requestPermissions(vault, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        return;
                    }
                    // Reached only when access is already held on the running API level.
                    vault.startActivity(new Intent(vault, VideoActivity.class));
                } else {
                    // Uses the same LoadVaultTask routine as the audio vault, here with tableVideo
                    // and allVideos.
                    LoadVaultTask.restoreFiles(vault.helper, "tableVideo", VideoVaultActivity.selectedRestore,
                            VideoVaultActivity.allVideos);
                    vault.updateButtons();
                }
                return;
            case 1:
                // ClickDispatcher mode 5 receives this listener as its argument; No passes a null
                // listener, which only dismisses the dialog.
                new AlertDialog.Builder(vault, R.style.AlertDialogCustom).setTitle("Delete?")
                        .setMessage("Delete selected files permanently from phone?")
                        .setPositiveButton("Delete", new ClickDispatcher(5, this)).setNegativeButton("No", null).show();
                return;
            default:
                vault.startActivity(Intent.createChooser(shareIntent(vault, VideoVaultActivity.selectedRestore, "video/*"), "Share:"));
                // Cleared right after the chooser starts; the intent already holds the URIs, so
                // clearing does not change what is shared.
                VideoVaultActivity.selectedRestore.clear();
                vault.updateButtons();
        }
    }

    /** A send intent for the selected vault files, through the app's FileProvider. */
    public static Intent shareIntent(BaseActivity activity, ArrayList<VaultEntry> selected, String type) {
        // Each entry's path is the file inside the vault; FileProvider turns it into a content URI
        // under the authority packageName + ".provider", which must match the provider the app
        // declares, or getUriForFile throws IllegalArgumentException.
        ArrayList<Uri> uris = new ArrayList<>();
        for (VaultEntry entry : selected) {
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(entry.path)));
        }
        // SEND_MULTIPLE with a STREAM list serves any count; an empty selection yields an empty
        // list.
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType(type);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        return intent;
    }
}
