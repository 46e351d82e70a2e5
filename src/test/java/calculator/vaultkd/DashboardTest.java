/*
 * Checks the dashboard's navigation: each of the six vault buttons and the settings menu item must
 * start its matching activity, compared by component class name.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.ContactListActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.MainActivity;
import calculator.vaultkd.activities.NoteListActivity;
import calculator.vaultkd.activities.SettingActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachButtonOpensItsVaultAndMenuOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) ; // the calculator over the dashboard
        // buttons and screens are parallel arrays: the button at index i must open the screen at
        // the same index, so both change together.
        int[] buttons = {R.id.img, R.id.vdo, R.id.aud, R.id.doc, R.id.contacts, R.id.notes};
        Class<?>[] screens = {ImageVaultActivity.class, VideoVaultActivity.class, AudioVaultActivity.class,
                DocVaultActivity.class, ContactListActivity.class, NoteListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // If a click starts nothing, getNextStartedActivity returns null and the check fails
            // on getComponent.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        shadow.clickMenuItem(R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
