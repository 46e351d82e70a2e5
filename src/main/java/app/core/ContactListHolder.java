/*
 * Routes the contact list's two buttons: one opens ContactActivity to add a contact, any other
 * action asks before deleting.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.ContactActivity;
import calculator.vaultkd.activities.ContactListActivity;

/**
 * The contact list's buttons: 0 adds a contact; 1 asks before deleting the selection
 * (ClickDispatcher kind 1, which reads the activity from it).
 */
public final class ContactListHolder implements View.OnClickListener {
    public final ContactListActivity activity;
    public final int action;

    public ContactListHolder(ContactListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ContactListActivity list = activity;
        switch (action) {
            case 0:
                list.startActivity(new Intent(list, ContactActivity.class));
                return;
            // Every action besides 0 lands here; the dialog's Delete hands this holder to
            // ClickDispatcher, and No only closes the dialog.
            default:
                new AlertDialog.Builder(list, R.style.AlertDialogCustom).setTitle("Delete?")
                        .setMessage("Delete selected contacts?")
                        .setPositiveButton("Delete", new ClickDispatcher(1, this)).setNegativeButton("No", null).show();
        }
    }
}
