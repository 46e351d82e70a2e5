/*
 * Handles a tap on an item in one of four vault lists, chosen by type: 0 audio, 1 documents, 2
 * images, any other value video. When that list's activity already has a selection, the tap
 * toggles the item in the shared static selection and asks the activity to refresh. Otherwise the
 * file at path opens in an external viewer through a FileProvider content URI, with read
 * permission granted. Failures while opening are logged and reported to the user with a short
 * toast.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.MainApp;
import calculator.vaultkd.activities.VideoVaultActivity;

import java.io.File;

public final class VaultItemClickListener implements View.OnClickListener {
    public final RecyclerAdapter host;
    public final VaultEntry item;
    public final String path;
    /**
     * Picks the vault kind; values other than 0, 1 or 2 fall to the video branch.
     */
    public final int type;

    public VaultItemClickListener(RecyclerAdapter host, VaultEntry item, String path, int type) {
        this.type = type;
        this.host = host;
        this.item = item;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        int currentType = type;
        String filePath = path;
        VaultEntry item = this.item;
        RecyclerAdapter host = this.host;

        // Every branch of every case returns, so the cases never fall through despite having no
        // break.
        switch (currentType) {
            case 0: // AudioVaultActivity selection logic
                // A non-empty selection puts the list in selection mode: with two items selected,
                // tapping one of them leaves one, and tapping the last one empties the list so the
                // next tap opens the file instead.
                if (AudioVaultActivity.restoreFiles.size() > 0) {
                    if (AudioVaultActivity.restoreFiles.contains(item)) {
                        AudioVaultActivity.restoreFiles.remove(item);
                    } else {
                        AudioVaultActivity.restoreFiles.add(item);
                    }
                    ((AudioVaultActivity) ((VaultAdapter) host).context).updateUi();
                    return;
                } else {
                    try {
                        // Set to false before the viewer is started, and it stays false even when
                        // the launch below fails.
                        MainApp.launchCalculatorOnStart = false;
                        Intent intent = new Intent();
                        // The intent names no target component, so Android picks the app that
                        // handles it.
                        intent.setAction(Intent.ACTION_VIEW);
                        File file = new File(filePath);
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for this app; a file outside its configured paths
                        // makes getUriForFile throw IllegalArgumentException, which the generic
                        // handler below catches.
                        Uri uri = FileProvider.getUriForFile(((VaultAdapter) host).context, ((VaultAdapter) host).context.getApplicationContext().getPackageName() + ".provider", file);
                        intent.setDataAndType(uri, "audio/*");
                        // Without this flag the receiving app could not read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((VaultAdapter) host).context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            // Same toggle-or-open flow as audio, but against the document selection list and its
            // own UI refresh method.
            case 1: // DocVaultActivity selection logic
                if (DocVaultActivity.selectedDocs.size() > 0) {
                    if (DocVaultActivity.selectedDocs.contains(item)) {
                        DocVaultActivity.selectedDocs.remove(item);
                    } else {
                        DocVaultActivity.selectedDocs.add(item);
                    }
                    ((DocVaultActivity) ((VaultAdapter) host).context).updateSelectionUi();
                    return;
                } else {
                    try {
                        MainApp.launchCalculatorOnStart = false;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        File file2 = new File(filePath);
                        // Unlike the audio branch, the package name is read from the adapter's
                        // context directly; both calls give the same package name.
                        Uri uri2 = FileProvider.getUriForFile(((VaultAdapter) host).context, ((VaultAdapter) host).context.getPackageName() + ".provider", file2);
                        // Documents get a specific MIME type from the adapter for the content URI
                        // instead of a wildcard like the other kinds.
                        intent.setDataAndType(uri2, ((VaultAdapter) host).getMimeType(uri2));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((VaultAdapter) host).context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            // Image selection works on ImageVaultActivity's static list and refreshes through
            // updateActionViews.
            case 2: // ImageVaultActivity selection logic
                if (ImageVaultActivity.selectedImages.size() > 0) {
                    if (ImageVaultActivity.selectedImages.contains(item)) {
                        ImageVaultActivity.selectedImages.remove(item);
                    } else {
                        ImageVaultActivity.selectedImages.add(item);
                    }
                    ((ImageVaultActivity) ((VaultAdapter) host).context).updateActionViews();
                    return;
                } else {
                    try {
                        MainApp.launchCalculatorOnStart = false;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        File file3 = new File(filePath);
                        Uri uri3 = FileProvider.getUriForFile(((VaultAdapter) host).context, ((VaultAdapter) host).context.getPackageName() + ".provider", file3);
                        // The wildcard image type lets any image viewer handle the file.
                        intent.setDataAndType(uri3, "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((VaultAdapter) host).context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e5) {
                        e5.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            default: // VideoVaultActivity selection logic
                if (VideoVaultActivity.selectedRestore.size() > 0) {
                    if (VideoVaultActivity.selectedRestore.contains(item)) {
                        VideoVaultActivity.selectedRestore.remove(item);
                    } else {
                        VideoVaultActivity.selectedRestore.add(item);
                    }
                    ((VideoVaultActivity) ((VaultAdapter) host).context).updateButtons();
                    return;
                } else {
                    try {
                        MainApp.launchCalculatorOnStart = false;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        File file4 = new File(filePath);
                        Uri uri4 = FileProvider.getUriForFile(((VaultAdapter) host).context, ((VaultAdapter) host).context.getPackageName() + ".provider", file4);
                        intent.setDataAndType(uri4, "video/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((VaultAdapter) host).context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e7) {
                        e7.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e8) {
                        e8.printStackTrace();
                        Toast.makeText(((VaultAdapter) host).context, "File corrupt.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
        }
    }
}
