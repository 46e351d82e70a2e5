/*
 * Handles the audio vault's action buttons, reading and changing the static selection
 * AudioVaultActivity.restoreFiles. Hiding first makes sure of storage access. Above Q it sends the
 * user to the all-files access settings through the activity's launcher; on earlier versions it
 * requests the read and write permissions. It opens the audio picker only when access is already
 * held. Restore, delete and share all act on the current selection.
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

import calculator.vaultkd.R;
import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.AudioVaultActivity;

/**
 * The audio vault's buttons: 0 hide (opens the picker once storage access is granted) or, with a
 * selection, restore; 1 delete after asking; 2 share.
 */
public final class VaultClickListener implements View.OnClickListener {
    public final AudioVaultActivity activity;
    public final int action;

    public VaultClickListener(AudioVaultActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        AudioVaultActivity vault = activity;
        switch (action) {
            case 0:
                // An empty selection makes this button hide; any selected item turns it into
                // restore.
                if (AudioVaultActivity.restoreFiles.size() == 0) {
                    // API levels above Q (Android 11 and later) need all-files access, granted in
                    // system settings; older levels need the runtime read and write permissions.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(String.format("package:%s", vault.getPackageName())));
                            // The click ends here without opening the picker; the return is
                            // handled by the callback registered with resultLauncher.
                            vault.resultLauncher.launch(intent);
                            return;
                        }
                    } else if (PermissionUtil.checkSelf(vault, "android.permission.READ_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED
                            || PermissionUtil.checkSelf(vault, "android.permission.WRITE_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 3 identifies this request in the activity's permission
                        // result; the picker is not opened on this click.
                        ActivityCompat.requestPermissions(vault, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
                        return;
                    }
                    // Reached only when access is already held on the running API level.
                    vault.startActivity(new Intent(vault, AudioActivity.class));
                } else {
                    // Restores the selected rows of tableAudio, passing allAudios along with the
                    // selection; updateUi then redraws the screen for the new state.
                    LoadVaultTask.restoreFiles(vault.vaultHelper, "tableAudio", AudioVaultActivity.restoreFiles,
                            AudioVaultActivity.allAudios);
                    vault.updateUi();
                }
                return;
            case 1:
                // Nothing is deleted here: the Delete button hands off to ClickDispatcher mode 0
                // with an AudioListHolder, and No passes a null listener, which only dismisses the
                // dialog.
                new AlertDialog.Builder(vault, R.style.AlertDialogCustom).setTitle("Delete?")
                        .setMessage("Delete selected files permanently from phone?")
                        .setPositiveButton("Delete", new ClickDispatcher(0, new AudioListHolder(vault)))
                        .setNegativeButton("No", null).show();
                return;
            default:
                vault.startActivity(Intent.createChooser(VideoListHolder.shareIntent(vault, AudioVaultActivity.restoreFiles, "audio/*"), "Share:"));
                // Emptying the selection ends selection mode, and updateUi redraws the controls to
                // match.
                AudioVaultActivity.restoreFiles.clear();
                vault.updateUi();
        }
    }
}
