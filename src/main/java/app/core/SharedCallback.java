package app.core;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;

import calculator.vaultkd.activities.ContactActivity;

/**
 * Serves several callers through its mode: 17 is the builder an AdRequest is made from; 10 is the
 * result of picking a contact for ContactActivity.
 */
public final class SharedCallback implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final Object target;

    public SharedCallback(int mode) {
        this(mode, null);
    }

    public SharedCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            case 10: {
                // The picked phone row's name and number fill the fields; a cancelled pick changes
                // nothing.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                    return;
                }
                ContactActivity contact = (ContactActivity) target;
                Cursor cursor = contact.getContentResolver().query(result.getData().getData(),
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, null);
                if (cursor == null) {
                    return;
                }
                try {
                    if (cursor.moveToFirst()) {
                        ((AppCompatEditText) contact.binding.context).setText(cursor.getString(0));
                        ((AppCompatEditText) contact.binding.items).setText(cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                return;
            }
        }
    }
}
