/*
 * Handles the image vault's buttons, picking the behaviour from the action code given at
 * construction: 0 adds or moves images, 1 asks before deleting the selection, and any other code
 * shares it. Adding with nothing selected first makes sure the app can reach storage and only then
 * opens the image picker. A non-empty selection instead shows a progress dialog and hands the work
 * to a DelayedAction after 1500 ms. Sharing turns each selected entry into a FileProvider URI and
 * clears the selection afterwards.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.ImageActivity;
import calculator.vaultkd.activities.ImageVaultActivity;

import java.io.File;
import java.util.ArrayList;

public final class ImageVaultClickListener implements View.OnClickListener {

    public final int action;
    public final ImageVaultActivity activity;

    public ImageVaultClickListener(ImageVaultActivity imageVaultActivity, int action) {
        this.action = action;
        this.activity = imageVaultActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageVaultActivity vault = this.activity;
        switch (this.action) {
            case 0:
                if (ImageVaultActivity.selectedImages.size() == 0) {
                    // Storage access is required before the image picker can be opened
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // On API levels above Q, all-files access is granted only on the system
                        // settings screen for this package, so the result comes back through
                        // launcher and the picker is not opened on this click.
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(String.format("package:%s", vault.getPackageName())));
                            vault.launcher.launch(intent);
                            return;
                        }
                    } else if (PermissionUtil.checkSelf(vault.activity, "android.permission.READ_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED
                            || PermissionUtil.checkSelf(vault.activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED) {
                        // Older releases request read and write runtime permissions with request
                        // code 1; the picker opens only on a later click once both are granted.
                        ActivityCompat.requestPermissions(vault, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        return;
                    }
                    vault.startActivity(new Intent(vault.activity, ImageActivity.class));
                } else {
                    Dialog dialog = DialogFactory.createProgressDialog(vault.activity);
                    dialog.show();
                    // The progress dialog stays up for 1500 ms before DelayedAction runs on the
                    // main thread with code 16 and the dialog.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 16, dialog), 1500L);
                }
                return;
            case 1:
                // The Delete button routes through ClickDispatcher code 3 with this listener; No
                // just closes the dialog.
                new AlertDialog.Builder(vault.activity, R.style.AlertDialogCustom).setTitle("Delete?")
                        .setMessage("Delete selected files permanently from phone?")
                        .setPositiveButton("Delete", new ClickDispatcher(3, this)).setNegativeButton("No", null).show();
                return;
            default:
                ImageVaultActivity context = vault.activity;
                ArrayList<Uri> list = new ArrayList<>();
                for (VaultEntry item : (ArrayList<VaultEntry>) ImageVaultActivity.selectedImages) {
                    String path = item.path;
                    File file = new File(path);
                    // The authority is the package name plus .provider, which must match the
                    // FileProvider the app declares.
                    list.add(FileProvider.getUriForFile(context, vault.getPackageName() + ".provider", file));
                }
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("image/*");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
                vault.startActivity(Intent.createChooser(intent, "Share:"));
                // The URIs are already in the intent, so clearing the selection here does not
                // change what is shared.
                ImageVaultActivity.selectedImages.clear();
                vault.updateActionViews();
                return;
        }
    }
}
