/*
 * A long-press handler for vault rows. It vibrates, adds the row's entry to the static selection
 * list of the screen that type names, and asks that screen to redraw its selection controls. Every
 * branch returns true, which consumes the press, so no click follows it.
 */
package app.core;

import android.view.View;

import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.ContactListActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.NoteListActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

import java.util.ArrayList;

/**
 * A long press selects the item, which starts selection mode: from then on taps toggle items until
 * the selection is empty again. Type: 0 audio, 1 contacts, 2 documents, 3 images, 4 notes, any
 * other videos.
 */
public final class VaultItemLongClickListener implements View.OnLongClickListener {
    public final VaultAdapter adapter;
    public final VaultEntry item;
    public final int type;

    public VaultItemLongClickListener(VaultAdapter adapter, VaultEntry item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View v) {
        // A 50 ms vibration confirms the press.
        adapter.vibrator.vibrate(50);
        switch (type) {
            case 0:
                // adapter.context must be the screen that matches type, or the cast that follows
                // throws ClassCastException.
                select(AudioVaultActivity.restoreFiles);
                ((AudioVaultActivity) adapter.context).updateUi();
                return true;
            case 1:
                select(ContactListActivity.selectedContacts);
                ((ContactListActivity) adapter.context).updateSelectionUi();
                return true;
            case 2:
                select(DocVaultActivity.selectedDocs);
                ((DocVaultActivity) adapter.context).updateSelectionUi();
                return true;
            case 3:
                select(ImageVaultActivity.selectedImages);
                ((ImageVaultActivity) adapter.context).updateActionViews();
                return true;
            case 4:
                select(NoteListActivity.selectedNotes);
                ((NoteListActivity) adapter.context).updateActionViews();
                return true;
            default:
                // Any type other than 0 to 4 is treated as video and needs a VideoVaultActivity
                // context.
                select(VideoVaultActivity.selectedRestore);
                ((VideoVaultActivity) adapter.context).updateButtons();
                return true;
        }
    }

    /**
     * contains uses equals, which VaultEntry does not override, so only the same instance counts
     * as a duplicate; long-pressing an already selected row leaves the list unchanged.
     */
    private void select(ArrayList selection) {
        if (!selection.contains(item)) {
            selection.add(item);
        }
    }
}
