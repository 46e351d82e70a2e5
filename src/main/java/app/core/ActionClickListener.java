package app.core;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.ContactActivity;
import calculator.vaultkd.activities.MainApp;

/**
 * Code 2: the audio picker's Move To Vault, which then leaves the picker; 3: ContactActivity picks a
 * phone contact.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ActionClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 2:
                AudioActivity activity = (AudioActivity) target;
                LoadVaultTask.hideFiles(activity, AudioActivity.selectedAudios, MainApp.audioDir, "tableAudio",
                        AudioVaultActivity.allAudios);
                AudioActivity.selectedAudios.clear();
                activity.onBackPressed();
                return;
            case 3: {
                // The calculator stays away while the phone's contact picker is in front.
                ContactActivity contact = (ContactActivity) target;
                MainApp.launchCalculatorOnStart = false;
                contact.pickContact.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
                return;
            }
        }
    }
}
