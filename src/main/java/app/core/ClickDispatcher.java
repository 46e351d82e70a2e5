/*
 * Handles a dialog button press by branching on an integer kind fixed at construction, with target
 * holding what that kind needs. Kinds 0 to 5 delete the selected entries of one vault screen. Each
 * walks a static selection list and removes every entry from that screen's static master list and
 * from its database table, keyed by path. Media and document kinds also delete the file on disk.
 * Then the selection is cleared and the activity's views are refreshed. Kind 6 records the pressed
 * button, kind 7 runs an action, and any other kind opens a fixed help page.
 */
package app.core;

import android.content.DialogInterface;
import android.net.Uri;

import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.ContactListActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.NoteListActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 7 have fixed meanings and every other value falls to the default branch, so a
     * new kind needs its own case placed before the default.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, for example an AudioListHolder for 0 or an AtomicInteger
     * for 6; a mismatch throws ClassCastException only when the button is pressed.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AudioVaultActivity activity = ((AudioListHolder) target).activity;
                // Only allAudios changes inside the loop, so iterating restoreFiles stays valid;
                // restoreFiles itself is cleared after the loop rather than entry by entry.
                for (VaultEntry v : (ArrayList<VaultEntry>) AudioVaultActivity.restoreFiles) {
                    String s = v.path;
                    File f = new File(s);
                    AudioVaultActivity.allAudios.remove(v);
                    activity.vaultHelper.deleteRow("tableAudio", s);
                    // The row and the list entry are removed even when the file is already gone,
                    // so a stale path never blocks removal.
                    if (f.exists()) {
                        f.delete();
                    }
                }
                AudioVaultActivity.restoreFiles.clear();
                activity.updateUi();
                break;
            }
            case 1: {
                ContactListActivity activity = ((ContactListHolder) target).activity;
                for (VaultEntry v : (ArrayList<VaultEntry>) ContactListActivity.selectedContacts) {
                    // Contacts have no file on disk, so only the table row keyed by path and the
                    // list entry are removed.
                    activity.helper.deleteRow("tableContact", v.path);
                    ContactListActivity.contacts.remove(v);
                }
                ContactListActivity.selectedContacts.clear();
                activity.updateSelectionUi();
                break;
            }
            case 2: {
                DocVaultActivity activity = ((DocListHolder) target).activity;
                for (VaultEntry v : (ArrayList<VaultEntry>) DocVaultActivity.selectedDocs) {
                    String s = v.path;
                    File f = new File(s);
                    DocVaultActivity.vaultDocs.remove(v);
                    activity.helper.deleteRow("tableDoc", s);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                DocVaultActivity.selectedDocs.clear();
                activity.updateSelectionUi();
                break;
            }
            case 3: {
                ImageVaultActivity activity = ((ImageVaultClickListener) target).activity;
                for (VaultEntry v : (ArrayList<VaultEntry>) ImageVaultActivity.selectedImages) {
                    String s = v.path;
                    File f = new File(s);
                    ImageVaultActivity.allImages.remove(v);
                    activity.database.deleteRow("tableImage", s);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                ImageVaultActivity.selectedImages.clear();
                activity.updateActionViews();
                break;
            }
            case 4: {
                NoteListActivity activity = ((NoteListHolder) target).activity;
                for (VaultEntry v : (ArrayList<VaultEntry>) NoteListActivity.selectedNotes) {
                    activity.database.deleteRow("tableNotes", v.path);
                    NoteListActivity.allNotes.remove(v);
                }
                NoteListActivity.selectedNotes.clear();
                activity.updateActionViews();
                break;
            }
            case 5: {
                VideoVaultActivity activity = ((VideoListHolder) target).activity;
                for (VaultEntry v : (ArrayList<VaultEntry>) VideoVaultActivity.selectedRestore) {
                    String s = v.path;
                    File f = new File(s);
                    VideoVaultActivity.allVideos.remove(v);
                    activity.helper.deleteRow("tableVideo", s);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                VideoVaultActivity.selectedRestore.clear();
                activity.updateButtons();
                break;
            }
            case 6:
                ((AtomicInteger) target).set(which);
                break;
            case 7:
                ((Action) target).perform();
                break;
            // Takes every kind not listed above, including negative ones, and target must then be
            // an IntentHolder whose context opens the page.
            default: {
                AdManager adManager = AppServices.instance.adManager;
                AdManager.openUrl(((IntentHolder) target).context,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
            }
        }
    }
}
