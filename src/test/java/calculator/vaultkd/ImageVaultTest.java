/*
 * Checks the image vault and its picker with Robolectric. Before each test, shared storage gets a
 * DCIM folder with a.jpg, b.PNG and c.txt, all-files access is allowed and
 * MainApp.launchCalculatorOnStart is cleared. hide puts a file into the vault directly, moving it
 * into MainApp.imagesDir and writing its row to "tableImage", so most tests do not go through the
 * picker. Screens are built from the intent the previous one started, and each list is used only
 * after its adapter is set.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.core.DatabaseHelper;
import app.core.MediaListAdapter;
import app.core.VaultEntry;
import calculator.vaultkd.activities.ImageActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.MainApp;

/** The image vault. The device holds a.jpg, b.PNG and c.txt under DCIM. */
@RunWith(RobolectricTestRunner.class)
public class ImageVaultTest {
    /**
     * The application behind the access grants and the DatabaseHelper instances made here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept for the tests that hide them; c.txt is not kept, as only images go into the vault.
     */
    private File jpg, png;

    @Before
    public void deviceImages() throws Exception {
        // The device has shared storage; FileProvider keeps the roots of an earlier test's app.
        ShadowEnvironment.addExternalDir("storage");
        // Cleared every run, so FileProvider resolves this test's storage and not the roots cached
        // by an earlier test.
        DeviceFiles.forgetFileProviderRoots();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        jpg = DeviceFiles.write(new File(dir, "a.jpg"));
        png = DeviceFiles.write(new File(dir, "b.PNG"));
        DeviceFiles.write(new File(dir, "c.txt"));
        // Access is allowed by default; the no-access test denies it before building the vault.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        MainApp.launchCalculatorOnStart = false;
    }

    @Test
    public void hideImagesOpensThePickerListingTheDeviceImages() {
        vault().findViewById(R.id.hide).performClick();
        Intent intent = Lists.started();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // Only the two images are listed: b.PNG counts despite its upper-case extension, and c.txt
        // is left out.
        assertEquals(2, list(Robolectric.buildActivity(ImageActivity.class, intent).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void withoutAccessHideImagesAsksForItAndOpensThePickerOnceGranted() {
        // Denied before the vault is built, so its hide button asks for all-files access instead
        // of opening the picker.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Activity vault = vault();
        vault.findViewById(R.id.hide).performClick();
        Intent ask = Lists.started();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", ask.getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The result code is RESULT_CANCELED, yet the picker opens: the vault checks access again
        // when the settings screen returns, not the code.
        shadowOf(vault).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(ImageActivity.class.getName(), Lists.started().getComponent().getClassName());
    }

    @Test
    public void moveToVaultTakesTheChosenImagesIntoTheVault() {
        vault();
        Activity picker = Robolectric.buildActivity(ImageActivity.class).setup().get();
        RecyclerView files = list(picker);
        // The path is read from the adapter before the click, because moving makes the file
        // disappear.
        String chosen = pickerPath(files, 0);
        Lists.row(files, 0).performClick();
        TextView move = picker.findViewById(R.id.moveToVault);
        assertEquals("Move To Vault(1)", move.getText().toString());
        move.performClick();

        assertTrue(picker.isFinishing());
        assertFalse(new File(chosen).exists());
        // allImages is static on ImageVaultActivity and holds the single moved image.
        assertEquals(1, ImageVaultActivity.allImages.size());
        VaultEntry row = new DatabaseHelper(app).readTable("tableImage").get(0);
        // name keeps the original path and path the hidden copy inside MainApp.imagesDir.
        assertEquals(chosen, row.name);
        assertEquals(MainApp.imagesDir, new File(row.path).getParentFile());
        assertTrue(new File(row.path).exists());
    }

    @Test
    public void theVaultListsItsImagesAndATapOpensAViewer() {
        hide(jpg);
        hide(png);
        Activity vault = vault();
        RecyclerView list = list(vault);
        assertEquals(2, list.getAdapter().getItemCount());
        // With rows present, the empty placeholder is gone.
        assertEquals(View.GONE, vault.findViewById(R.id.noData).getVisibility());

        Lists.row(list, 0).performClick();
        Intent view = Lists.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The viewer gets a content Uri from the app's FileProvider authority rather than a file
        // path.
        assertEquals("calculator.vaultkd.provider", view.getData().getAuthority());
    }

    @Test
    public void aLongPressSelectsAndThenTapsAddToTheSelection() {
        hide(jpg);
        hide(png);
        Activity vault = vault();
        RecyclerView list = list(vault);
        // The long press must report itself handled; from then on taps add to the selection, so no
        // viewer is started.
        assertTrue(Lists.row(list, 0).performLongClick());
        assertEquals("Restore", ((TextView) vault.findViewById(R.id.hide)).getText().toString());
        assertEquals("(1/2)", ((TextView) vault.findViewById(R.id.lbl)).getText().toString());
        Lists.row(list, 1).performClick();
        // The label counts selected over total: the long press and one tap make 2/2.
        assertEquals("(2/2)", ((TextView) vault.findViewById(R.id.lbl)).getText().toString());
        assertNull(Lists.started());
    }

    @Test
    public void restorePutsTheFileBackWhereItWas() {
        File hidden = hide(jpg);
        Activity vault = vault();
        Lists.row(list(vault), 0).performLongClick();
        vault.findViewById(R.id.hide).performClick();
        // Restore shows a dialog while it works; the move back is only seen after the looper runs
        // for 1.5 seconds.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertTrue(jpg.exists());
        assertFalse(hidden.exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, new DatabaseHelper(app).readTable("tableImage").size());
        // With the vault empty, the button reads Hide Images again.
        assertEquals("Hide Images", ((TextView) vault.findViewById(R.id.hide)).getText().toString());
    }

    @Test
    public void deleteRemovesTheFileOnlyAfterAsking() {
        File hidden = hide(jpg);
        Activity vault = vault();
        Lists.row(list(vault), 0).performLongClick();
        vault.findViewById(R.id.delete).performClick();
        // Delete only asks; the hidden file stays until the dialog's positive button is pressed.
        assertTrue(hidden.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(hidden.exists());
        assertEquals(0, new DatabaseHelper(app).readTable("tableImage").size());
        assertEquals(0, list(vault).getAdapter().getItemCount());
    }

    @Test
    public void shareSendsTheSelectedImages() {
        hide(jpg);
        hide(png);
        Activity vault = vault();
        // Only the second row is selected, so exactly one Uri is shared.
        Lists.row(list(vault), 1).performLongClick();
        vault.findViewById(R.id.share).performClick();

        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = Lists.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        // After sharing, the share button is hidden.
        assertEquals(View.INVISIBLE, vault.findViewById(R.id.share).getVisibility());
    }

    private Activity vault() {
        Activity vault = Robolectric.buildActivity(ImageVaultActivity.class).setup().get();
        // Waits for the adapter, so callers can use rows at once.
        list(vault);
        return vault;
    }

    /** A file already in the vault, as Move To Vault leaves it. */
    private File hide(File original) {
        // Same file name inside MainApp.imagesDir; renameTo returns false if the move cannot be
        // done, and the assertion then stops the test.
        File hidden = new File(MainApp.imagesDir, original.getName());
        assertTrue(original.renameTo(hidden));
        // Original path first and hidden path second, which read back as the row's name and path.
        new DatabaseHelper(app).insertRow("tableImage", original.getPath(), hidden.getPath());
        return hidden;
    }

    private void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static String pickerPath(RecyclerView files, int position) {
        // The picker's adapter holds file paths as Strings, in row order.
        return (String) ((MediaListAdapter) files.getAdapter()).items.get(position);
    }

    /** The screen's list, once its loading task has set the adapter. */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv);
        Lists.waitFor(() -> list.getAdapter() != null);
        return list;
    }
}
