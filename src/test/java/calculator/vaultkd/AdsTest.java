/*
 * Checks the ad wiring of two screens built with Robolectric: the note list must put a banner,
 * loaded with the app's banner unit id and given a request, into its ad container, and the note
 * screen must create its full-screen ad helper yet still finish when back is pressed.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.BannerView;

import calculator.vaultkd.activities.NoteActivity;
import calculator.vaultkd.activities.NoteListActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void screenShowsBannerInItsAdContainer() {
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        // The banner is expected to be the first child of the R.id.ad container; any other child
        // there first makes this cast fail.
        BannerView banner = (BannerView) ((ViewGroup) activity.findViewById(R.id.ad)).getChildAt(0);
        assertEquals(activity.getString(R.string.banner_id), banner.adUnitId);
        assertNotNull(banner.request);
    }

    @Test
    public void fullScreenAdIsKeptAndShownOnLeaving() {
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        assertNotNull(activity.adHelper);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
