/*
 * Runs the video and audio vault screens end to end under Robolectric: real files are written to
 * emulated external storage, hidden through the picker, then played, shared, restored and deleted
 * from the vault list. The shared vault method holds the whole walk-through and takes the screen
 * classes, folder, table name and MIME type that set one kind of media apart from the other. Each
 * step depends on the one before it, because the files hidden by the picker are the rows that
 * later steps select. Access to all files is turned on or off through the AppOps shadow before any
 * screen opens.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.core.DatabaseHelper;
import app.core.VaultEntry;
import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.MainApp;
import calculator.vaultkd.activities.VideoActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

/** The video and the audio vault, from the picker to share, restore and delete. */
@RunWith(RobolectricTestRunner.class)
public class MediaVaultTest {

    /**
     * Runs before each test so that nothing DeviceFiles.forgetFileProviderRoots holds over from an
     * earlier test's folders carries into this one.
     */
    @Before
    public void forgetEarlierTestsFolders() throws ReflectiveOperationException {
        DeviceFiles.forgetFileProviderRoots();
    }

    @Test
    public void videoVault() throws IOException {
        // Two of the three files are video, and the upper-case MKV still counts. The picker must
        // therefore list exactly 2 of the 3, and the mp3 is the one left out.
        File[] device = deviceFiles("a.mp4", "b.MKV", "c.mp3");
        vault(VideoVaultActivity.class, VideoActivity.class, MainApp.videosDir, "tableVideo", "video/*", device[0], device[1]);
    }

    @Test
    public void audioVault() throws IOException {
        // This mirrors the video case. The mp4 is the odd one out, so the audio picker should list
        // exactly 2 of the 3.
        File[] device = deviceFiles("a.mp3", "b.ogg", "c.mp4");
        vault(AudioVaultActivity.class, AudioActivity.class, MainApp.audioDir, "tableAudio", "audio/*", device[0], device[1]);
    }

    @Test
    public void withoutAllFilesAccessHideAsksForIt() {
        // With the app-op set to MODE_ERRORED, pressing Hide opens the system screen for granting
        // all-files access instead of the picker.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Activity vault = Robolectric.buildActivity(VideoVaultActivity.class).setup().get();
        vault.findViewById(R.id.hide).performClick();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Lists.started().getAction());
    }

    private void vault(Class<? extends Activity> vaultScreen, Class<? extends Activity> pickerScreen, File dir,
            String table, String type, File first, File second) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(vaultScreen).setup();
        Activity vault = controller.get();
        RecyclerView list = vault.findViewById(R.id.rv);
        // The list gets its adapter only after the screen's loading task ends, so every later call
        // to getAdapter waits on this.
        Lists.waitFor(() -> list.getAdapter() != null);

        // The picker lists the device's files of its kind; taps select them, Move To Vault hides them.
        vault.findViewById(R.id.hide).performClick();
        // The picker is built from the intent the Hide tap started, so it receives whatever extras
        // the vault put in that intent.
        Activity picker = Robolectric.buildActivity(pickerScreen, Lists.started()).setup().get();
        RecyclerView files = picker.findViewById(R.id.rv);
        Lists.waitFor(() -> files.getAdapter() != null);
        assertEquals(2, files.getAdapter().getItemCount());
        Lists.row(files, 0).performClick();
        Lists.row(files, 1).performClick();
        TextView move = picker.findViewById(R.id.moveToVault);
        assertEquals("Move To Vault(2)", move.getText().toString());
        move.performClick();
        assertTrue(picker.isFinishing());
        // Moving to the vault removes the originals from the device folder, not just copies them.
        assertFalse(first.exists() || second.exists());

        // The vault lists them; a tap plays one.
        controller.pause().resume();
        // Pausing and resuming the screen makes the vault show the two files that were just
        // hidden.
        assertEquals(2, list.getAdapter().getItemCount());
        Lists.row(list, 0).performClick();
        Intent play = Lists.started();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(type, play.getType());

        // A long press selects; Share sends the selection through the FileProvider.
        Lists.row(list, 0).performLongClick();
        TextView share = vault.findViewById(R.id.share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Share starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        Intent send = Lists.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(type, send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("calculator.vaultkd.provider", uris.get(0).getAuthority());
        // Once the share is sent, the selection ends and the Share button is hidden again.
        assertEquals(View.INVISIBLE, share.getVisibility());

        // Restore puts the selected file back where it came from and drops its row.
        Lists.row(list, 0).performLongClick();
        vault.findViewById(R.id.hide).performClick();
        // Exactly one of the two originals is back, because != on two booleans holds only when
        // they differ.
        assertTrue(first.exists() != second.exists());
        ArrayList<VaultEntry> rows = new DatabaseHelper(vault).readTable(table);
        assertEquals(1, rows.size());
        File kept = new File(rows.get(0).path);
        assertEquals(dir, kept.getParentFile());
        // The remaining row's path is in the vault folder and exists. Its name, read as a path,
        // points to nothing, because that file is still hidden.
        assertTrue(kept.exists() && !new File(rows.get(0).name).exists());

        // Delete asks first, then removes the file and its row.
        Lists.row(list, 0).performLongClick();
        vault.findViewById(R.id.delete).performClick();
        // Nothing is removed until the dialog is confirmed.
        assertTrue(kept.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted to the main looper, so it has to be idled before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(kept.exists());
        assertEquals(0, new DatabaseHelper(vault).readTable(table).size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static File[] deviceFiles(String... names) throws IOException {
        // Turns on all-files access before the files are written, so the picker that runs later
        // may read them.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Media");
        dir.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            // The array keeps the order of the names, so device[0] and device[1] are the first two
            // names passed in.
            files[i] = DeviceFiles.write(new File(dir, names[i]));
        }
        return files;
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Environment.isExternalStorageManager() looks at the first external folder, which Robolectric
        // lists only once one is added.
        ShadowEnvironment.addExternalDir("sdcard");
        // Sets the mode for this app's own uid and package, which is the pair the app-op check
        // looks up.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
