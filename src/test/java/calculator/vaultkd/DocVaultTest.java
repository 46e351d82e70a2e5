/*
 * Runs the document vault through one flow: shared storage holds two documents and an mp3,
 * all-files access is allowed, and the documents are hidden through the picker, opened, restored
 * and deleted. Each screen is built from the intent the previous one started, and the vault is
 * paused and resumed to reload its rows. Files on disk and rows in "tableDoc" are checked
 * together.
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
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

import app.core.VaultEntry;
import calculator.vaultkd.activities.DocActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.MainApp;

/** The document vault, with report.final.pdf, notes.txt and song.mp3 on the device. */
@RunWith(RobolectricTestRunner.class)
public class DocVaultTest {

    @Test
    public void documentVault() throws Exception {
        // FileProvider caches roots statically, so those left by an earlier test are cleared
        // before this test's folders are made.
        DeviceFiles.forgetFileProviderRoots();
        // All-files access: Environment.isExternalStorageManager() looks at the first external
        // folder, which Robolectric lists only once one is added.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File pdf = DeviceFiles.write(new File(dir, "report.final.pdf"));
        File txt = DeviceFiles.write(new File(dir, "notes.txt"));
        // The mp3 sits beside the documents so the picker's count below shows it is left out.
        DeviceFiles.write(new File(dir, "song.mp3"));

        ActivityController<DocVaultActivity> controller = Robolectric.buildActivity(DocVaultActivity.class).setup();
        DocVaultActivity vault = controller.get();
        RecyclerView list = vault.findViewById(R.id.rv);
        Lists.waitFor(() -> list.getAdapter() != null);

        // The picker lists the two documents with name, extension (the last piece) and size/date
        // info.
        vault.findViewById(R.id.hide).performClick();
        Intent open = Lists.started();
        assertEquals(DocActivity.class.getName(), open.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(DocActivity.class, open).setup().get();
        RecyclerView files = picker.findViewById(R.id.rv);
        Lists.waitFor(() -> files.getAdapter() != null);
        // Three files are on the device; only the two documents are listed.
        assertEquals(2, files.getAdapter().getItemCount());
        // The name column drops the extension, which is cut at the last dot: "report.final.pdf"
        // shows as name "report" and extension "pdf".
        View pdfRow = rowNamed(files, "report");
        assertEquals("pdf", text(pdfRow, R.id.extension));
        // Only the prefix is matched: the formatted size and a comma, with the rest of the info
        // (the date) left unchecked.
        assertTrue(text(pdfRow, R.id.info).startsWith(Formatter.formatShortFileSize(picker, pdf.length()) + ", "));
        assertEquals("txt", text(rowNamed(files, "notes"), R.id.extension));

        // Both chosen, Move To Vault takes them out of their folder.
        pdfRow.performClick();
        rowNamed(files, "notes").performClick();
        TextView move = picker.findViewById(R.id.moveToVault);
        // The button shows the number of chosen files in brackets.
        assertEquals("Move To Vault(2)", move.getText().toString());
        move.performClick();
        assertTrue(picker.isFinishing());
        // Moving leaves neither original in the Documents folder.
        assertFalse(pdf.exists() || txt.exists());

        // The vault lists them; a tap opens a viewer with the file's type.
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("pdf", text(rowNamed(list, "report"), R.id.extension));
        rowNamed(list, "report").performClick();
        Intent view = Lists.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer intent carries the MIME type that matches the file's extension.
        assertEquals("application/pdf", view.getType());

        // A long press selects; Restore puts the file back and drops its row.
        rowNamed(list, "report").performLongClick();
        TextView hide = vault.findViewById(R.id.hide);
        assertEquals("Restore", hide.getText().toString());
        // With one row selected, the button turns into Restore and the label shows selected over
        // total, here 1 of 2.
        assertEquals("(1/2)", ((TextView) vault.findViewById(R.id.lbl)).getText().toString());
        hide.performClick();
        assertTrue(pdf.exists());
        // After restoring the pdf, one row remains: its name holds the original path of notes.txt
        // and its path points to the hidden copy in MainApp.documentsDir.
        ArrayList<VaultEntry> rows = vault.helper.readTable("tableDoc");
        assertEquals(1, rows.size());
        File kept = new File(rows.get(0).path);
        assertEquals(txt.getPath(), rows.get(0).name);
        assertEquals(MainApp.documentsDir, kept.getParentFile());

        // Delete asks first, then removes the file and its row.
        rowNamed(list, "notes").performLongClick();
        vault.findViewById(R.id.delete).performClick();
        // Delete only asks; the hidden file stays until the dialog is confirmed.
        assertTrue(kept.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work queued on the main thread by the confirmation finish before the file and table
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(kept.exists());
        assertEquals(0, vault.helper.readTable("tableDoc").size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Scans only the list's current child views after Lists.laidOut, matching the name column; if
     * no row matches, an AssertionError names the missing row.
     */
    private static View rowNamed(RecyclerView list, String name) {
        Lists.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
