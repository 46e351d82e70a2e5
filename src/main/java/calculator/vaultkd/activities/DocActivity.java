/*
 * Lets the user pick device documents and move them into the vault. onCreate looks up each
 * required view, builds an AudioBinding, resets docs and selectedDocs, and queues DocLoadTask on a
 * single-thread executor. The move button calls moveToVault, which hands the selection to
 * LoadVaultTask.hideFiles together with the documents folder, the tableDoc name and
 * DocVaultActivity's static list, then clears the selection and goes back. updateMoveButton keeps
 * the button's visibility and count in step with selectedDocs.
 */
package calculator.vaultkd.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculator.vaultkd.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.AudioBinding;
import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.DocLoadTask;
import app.core.LoadVaultTask;

/**
 * Lists the device's documents (as DocItem) so the user can select them and move them into the
 * vault. selectedDocs holds the selected paths.
 */
public class DocActivity extends BaseActivity {
    /**
     * Holds this screen's ad container, move button, noData text, progress bar and list.
     */
    public AudioBinding binding;
    public DocActivity activity;
    /**
     * A new empty list on each onCreate.
     */
    public ArrayList docs;
    /** Static, so the list's click handler can change it; each onCreate starts it empty. */
    public static ArrayList selectedDocs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_doc, null, false);
        // id is set before each lookup, so the exception below names the first missing view; if
        // only rv is missing it reports R.id.rv.
        int id = R.id.ad;
        RelativeLayout ad = (RelativeLayout) CollectionUtil.findChild(view, R.id.ad);
        if (ad != null) {
            id = R.id.moveToVault;
            AppCompatTextView moveToVault = (AppCompatTextView) CollectionUtil.findChild(view, R.id.moveToVault);
            if (moveToVault != null) {
                id = R.id.noData;
                AppCompatTextView noData = (AppCompatTextView) CollectionUtil.findChild(view, R.id.noData);
                if (noData != null) {
                    id = R.id.progress;
                    ProgressBar progress = (ProgressBar) CollectionUtil.findChild(view, R.id.progress);
                    if (progress != null) {
                        id = R.id.rv;
                        RecyclerView rv = (RecyclerView) CollectionUtil.findChild(view, R.id.rv);
                        if (rv != null) {
                            // Reached only after all five lookups have succeeded.
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            binding = new AudioBinding(root, ad, moveToVault, noData, progress, rv, 0);
                            setContentView(root);

                            activity = this;
                            getBarController().setHomeAsUpEnabled(true);
                            CollectionUtil.showBanner(this, binding.adContainer);

                            docs = new ArrayList<>();
                            selectedDocs = new ArrayList<>();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                            binding.recyclerView.setLayoutManager(linearLayoutManager);
                            binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, linearLayoutManager.getOrientation()));
                            // DocLoadTask runs off the main thread; shutdown after execute lets
                            // that one task finish and then lets the thread end.
                            ExecutorService loader = Executors.newSingleThreadExecutor();
                            loader.execute(new DocLoadTask(this, 2));
                            loader.shutdown();

                            // A click goes straight to moveToVault, whatever the selection.
                            binding.moveToVault.setOnClickListener(v -> moveToVault());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's full name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Moves the selected documents into the vault folder, records each with its original path in
     * tableDoc and puts it at the front of the vault's list, then leaves.
     */
    public final void moveToVault() {
        // DocVaultActivity.vaultDocs is static and set in DocVaultActivity.onCreate, so this
        // relies on that screen having been created first, as it is when it opens this one after
        // permissions are granted.
        LoadVaultTask.hideFiles(this, selectedDocs, MainApp.documentsDir, "tableDoc", DocVaultActivity.vaultDocs);
        // Cleared before onBackPressed, because with a non-empty selection back would only clear
        // it and stay on this screen.
        selectedDocs.clear();
        onBackPressed();
    }

    /** With nothing selected the button is gone; otherwise it shows the count. */
    public final void updateMoveButton() {
        String label;
        int size = selectedDocs.size();
        // Example: 3 selected shows the button as "Move To Vault(3)"; 0 selected hides it and
        // resets the text to "Move To Vault".
        if (size != 0) {
            label = String.format("Move To Vault(%s)", size);
            binding.moveToVault.setVisibility(View.VISIBLE);
        } else {
            binding.moveToVault.setVisibility(View.GONE);
            label = "Move To Vault";
        }
        binding.moveToVault.setText(label);
        // Rebinds every row after the selection changes; the list must already have an adapter
        // here.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Back first clears a selection; with nothing selected it leaves. */
    @Override
    public final void onBackPressed() {
        if (selectedDocs.size() > 0) {
            selectedDocs.clear();
            // Hides the move button and redraws the list, now that nothing is selected.
            updateMoveButton();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up is treated as back, so it clears a selection before it leaves; super is still called
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
