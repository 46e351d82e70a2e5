/*
 * A click handler for contact and note rows that follows one rule for both. While the screen's
 * static selection is non-empty, a tap toggles the row; otherwise it starts the matching edit
 * screen. The two texts are captured when the listener is built, while the position is read from
 * the holder at tap time.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import calculator.vaultkd.activities.ContactActivity;
import calculator.vaultkd.activities.ContactListActivity;
import calculator.vaultkd.activities.NoteActivity;
import calculator.vaultkd.activities.NoteListActivity;

/**
 * A tap on a contact (type 0) or a note (type 1). While something is selected it toggles the item;
 * otherwise it opens the item for editing, with its position and both texts as extras.
 */
public final class VaultTextItemClickListener implements View.OnClickListener {
    public final VaultAdapter adapter;
    public final VaultEntry item;
    public final ItemViewHolder holder;
    /**
     * first and second are the row's two column texts; they are sent as the name or title and the
     * number or description.
     */
    public final String first;
    public final String second;
    public final int type;

    public VaultTextItemClickListener(VaultAdapter adapter, VaultEntry item, ItemViewHolder holder, String first, String second, int type) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0 is treated as a note, and adapter.context must then be a
        // NoteListActivity.
        switch (type) {
            case 0: {
                ContactListActivity activity = (ContactListActivity) adapter.context;
                // A non-empty selection means selection mode; a tap never starts it, since only
                // the long-press listener adds the first item.
                if (ContactListActivity.selectedContacts.size() > 0) {
                    if (ContactListActivity.selectedContacts.contains(item)) {
                        // Removing the last selected item ends selection mode, so the next tap
                        // opens the contact.
                        ContactListActivity.selectedContacts.remove(item);
                    } else {
                        ContactListActivity.selectedContacts.add(item);
                    }
                    activity.updateSelectionUi();
                    return;
                }
                Intent intent = new Intent(activity, ContactActivity.class);
                intent.putExtra("fConList", true);
                // getBindingAdapterPosition gives the row's current place in the adapter, or
                // NO_POSITION (-1) if the holder is no longer bound.
                intent.putExtra("conPos", holder.getBindingAdapterPosition());
                intent.putExtra("conName", first);
                intent.putExtra("conNum", second);
                activity.startActivity(intent);
                return;
            }
            default: {
                NoteListActivity activity = (NoteListActivity) adapter.context;
                // Same toggle rule as for contacts, applied to NoteListActivity.selectedNotes,
                // followed by a redraw of the action views.
                if (NoteListActivity.selectedNotes.size() > 0) {
                    if (NoteListActivity.selectedNotes.contains(item)) {
                        NoteListActivity.selectedNotes.remove(item);
                    } else {
                        NoteListActivity.selectedNotes.add(item);
                    }
                    activity.updateActionViews();
                    return;
                }
                Intent intent = new Intent(activity, NoteActivity.class);
                intent.putExtra("fNoteList", true);
                intent.putExtra("notePos", holder.getBindingAdapterPosition());
                intent.putExtra("noteTitle", first);
                intent.putExtra("noteDesc", second);
                activity.startActivity(intent);
            }
        }
    }
}
