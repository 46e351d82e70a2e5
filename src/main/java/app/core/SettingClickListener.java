/*
 * Handles taps on the settings screen, choosing one of five actions by the code given at
 * construction. Codes 0 and 1 reopen CalculatorActivity with a toast asking the user to confirm,
 * codes 2 and 3 open the app's store page or a share chooser, and any other code opens the URL
 * held in the pp string resource.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.CalculatorActivity;
import calculator.vaultkd.activities.MainApp;
import calculator.vaultkd.activities.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        switch (this.action) {
            case 0:
                Intent confirmIntent = new Intent(settingActivity.activity, CalculatorActivity.class);
                // The setting extra, 555 here and 666 in code 1, is the only difference between
                // these two actions.
                confirmIntent.putExtra("setting", 555);
                settingActivity.startActivity(confirmIntent);
                Toast.makeText(settingActivity.activity, "Conform it's you.", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Intent intent = new Intent(settingActivity.activity, CalculatorActivity.class);
                intent.putExtra("setting", 666);
                settingActivity.startActivity(intent);
                Toast.makeText(settingActivity.activity, "Conform it's you.", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName())));
                // Each path that leaves the app clears MainApp.launchCalculatorOnStart; codes 0
                // and 1 leave it as it is.
                MainApp.launchCalculatorOnStart = false;
                return;
            case 3:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", settingActivity.getResources().getString(R.string.app_name));
                String text = "Get " + settingActivity.getResources().getString(R.string.app_name) + "\n";
                // The text extra joins "Get", the app name and a newline with the store URL for
                // this package name.
                shareIntent.putExtra("android.intent.extra.TEXT", text + "https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName() + " \n");
                settingActivity.startActivity(Intent.createChooser(shareIntent, "Share on"));
                MainApp.launchCalculatorOnStart = false;
                return;
            default:
                // Any code above 3, or below 0, lands here.
                settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getResources().getString(R.string.pp))));
                MainApp.launchCalculatorOnStart = false;
                return;
        }
    }
}
