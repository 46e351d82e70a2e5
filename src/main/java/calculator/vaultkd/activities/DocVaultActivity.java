/*
 * Shows the documents already in the vault and acts on the selected ones. onCreate looks up eight
 * required views, builds an AudioVaultBinding, resets the static vaultDocs and selectedDocs, and
 * queues DocLoadTask on a single-thread executor. hide, delete and share share DocListHolder with
 * different numbers. updateSelectionUi sets labels and button visibility from the two list sizes,
 * and it runs again on resume once adapter is set. When request 3 gets both permissions, the
 * document picker DocActivity opens.
 */
package calculator.vaultkd.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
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

import app.core.AudioVaultBinding;
import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.DatabaseHelper;
import app.core.DocListHolder;
import app.core.DocLoadTask;
import app.core.ResultContract;
import app.core.ResultLauncher;
import app.core.VaultAdapter;
import app.core.VaultResultCallback;

/**
 * The documents in the vault: hide more, restore, share or delete the selected ones. vaultDocs and
 * selectedDocs are static, so the picker and the list's listeners reach them.
 */
public class DocVaultActivity extends BaseActivity {

    /**
     * Static so DocActivity can pass it to LoadVaultTask.hideFiles; reset to an empty list on each
     * onCreate.
     */
    public static ArrayList vaultDocs;
    /**
     * Also reset on each onCreate; its size decides between the "Hide Documents" and "Restore"
     * modes.
     */
    public static ArrayList selectedDocs;
    public DocVaultActivity activity;
    public AudioVaultBinding binding;
    public DatabaseHelper helper;
    /**
     * onCreate does not set this, so onResume checks for null while updateSelectionUi uses it
     * directly.
     */
    public VaultAdapter adapter;
    /**
     * Registered in the field initialiser, so it exists before onCreate runs.
     */
    public final ResultLauncher resultLauncher = registerForResult(new VaultResultCallback(12, this), new ResultContract());

    /**
     * Back first clears a selection and redraws; only with nothing selected does it leave the
     * screen.
     */
    @Override
    public final void onBackPressed() {
        if (selectedDocs.size() > 0) {
            selectedDocs.clear();
            updateSelectionUi();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_doc_vault, null, false);
        // id follows each lookup, so the exception names the first missing view; if only share is
        // missing it reports R.id.share.
        int id = R.id.ad;
        RelativeLayout ad = (RelativeLayout) CollectionUtil.findChild(view, R.id.ad);
        if (ad != null) {
            id = R.id.delete;
            AppCompatTextView delete = (AppCompatTextView) CollectionUtil.findChild(view, R.id.delete);
            if (delete != null) {
                id = R.id.hide;
                AppCompatTextView hide = (AppCompatTextView) CollectionUtil.findChild(view, R.id.hide);
                if (hide != null) {
                    id = R.id.lbl;
                    AppCompatTextView lbl = (AppCompatTextView) CollectionUtil.findChild(view, R.id.lbl);
                    if (lbl != null) {
                        id = R.id.noData;
                        AppCompatTextView noData = (AppCompatTextView) CollectionUtil.findChild(view, R.id.noData);
                        if (noData != null) {
                            id = R.id.progress;
                            ProgressBar progress = (ProgressBar) CollectionUtil.findChild(view, R.id.progress);
                            if (progress != null) {
                                id = R.id.rv;
                                RecyclerView rv = (RecyclerView) CollectionUtil.findChild(view, R.id.rv);
                                if (rv != null) {
                                    id = R.id.share;
                                    AppCompatTextView share = (AppCompatTextView) CollectionUtil.findChild(view, R.id.share);
                                    if (share != null) {
                                        // Reached only after all eight lookups have returned
                                        // non-null views.
                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                        binding = new AudioVaultBinding(root, ad, delete, hide, lbl, noData, progress, rv, share, 0);
                                        setContentView(root);

                                        activity = this;
                                        getBarController().setHomeAsUpEnabled(true);
                                        CollectionUtil.showBanner(this, binding.adContainer);

                                        helper = new DatabaseHelper(activity);
                                        // Resetting the statics here drops the list and selection
                                        // of any earlier instance.
                                        vaultDocs = new ArrayList<>();
                                        selectedDocs = new ArrayList<>();

                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                        binding.recyclerView.setLayoutManager(linearLayoutManager);
                                        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, linearLayoutManager.getOrientation()));
                                        // DocLoadTask runs off the main thread; DocActivity uses
                                        // the same class with 2 instead of 0, and shutdown lets
                                        // the one task finish before the thread ends.
                                        ExecutorService loader = Executors.newSingleThreadExecutor();
                                        loader.execute(new DocLoadTask(this, 0));
                                        loader.shutdown();

                                        // The three buttons share DocListHolder and differ only in
                                        // the second argument: 0 for hide, 1 for delete, 2 for
                                        // share.
                                        binding.hide.setOnClickListener(new DocListHolder(this, 0));
                                        binding.delete.setOnClickListener(new DocListHolder(this, 1));
                                        binding.share.setOnClickListener(new DocListHolder(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainApp.launchCalculatorOnStart = true;
        if (adapter != null) {
            // Redraws each time the screen returns, for example after DocActivity has moved
            // documents into vaultDocs.
            updateSelectionUi();
        }
    }

    /**
     * With a selection, hide reads "Restore", delete and share show and the label counts; an
     * empty vault shows noData instead of the label.
     */
    public final void updateSelectionUi() {
        // Defaults first; delete and share use INVISIBLE rather than GONE, so they keep their
        // space in the layout while hidden.
        binding.label.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.delete.setVisibility(View.INVISIBLE);
        binding.share.setVisibility(View.INVISIBLE);

        String lbl = getResources().getString(R.string.selection);
        String hideText = "Hide Documents";
        int size = vaultDocs.size();
        // Example: 4 documents with 1 selected gives "(1/4)", hide reads "Restore" and delete and
        // share show; 4 with none selected keeps the selection text and "Hide Documents"; 0 hides
        // the label and shows noData.
        if (size > 0) {
            binding.noData.setVisibility(View.GONE);
            int selected = selectedDocs.size();
            if (selected > 0) {
                binding.delete.setVisibility(View.VISIBLE);
                binding.share.setVisibility(View.VISIBLE);
                lbl = String.format("(%s/%s)", selected, size);
                hideText = "Restore";
            }
        } else {
            binding.label.setVisibility(View.GONE);
        }

        binding.hide.setText(hideText);
        binding.label.setText(lbl);
        // adapter must be set by now, or this call fails.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up goes through onBackPressed, so it clears a selection first; super is still called.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs request code 3 and at least two results, with the first two both granted; for
        // example, {GRANTED, DENIED} opens nothing.
        if (requestCode == 3 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Opens the picker, whose move button adds to this screen's static vaultDocs.
            startActivity(new Intent(activity, DocActivity.class));
        }
    }
}
