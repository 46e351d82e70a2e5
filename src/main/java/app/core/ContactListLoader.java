/*
 * Loads the contact list in two steps using one Runnable class that is chosen by mode. Mode 0
 * reads the contact table into the shared static list and then posts a mode 1 instance to the main
 * looper. Any other mode builds the adapter, shows the list and updates the screen.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import calculator.vaultkd.activities.ContactListActivity;

public final class ContactListLoader implements Runnable {

    public final int mode;
    public final ContactListActivity activity;

    public ContactListLoader(ContactListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0: {
                ContactListActivity.contacts = activity.helper.readTable("tableContact");
                // The post comes after the assignment, so the mode 1 step always sees the loaded
                // contacts, and Android requires its view changes to run on the main thread.
                new Handler(Looper.getMainLooper()).post(new ContactListLoader(activity, 1));
                break;
            } default: {
                // Every mode other than 0 takes this branch.
                activity.adapter = new VaultAdapter(activity.activity, ContactListActivity.contacts, 1);
                activity.binding.contactList.setAdapter(activity.adapter);
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.updateSelectionUi();
                break;
            }
        }

    }

}
