/*
 * Shows the videos already in the vault in a three-column grid, with hide/restore, delete and
 * share buttons. onCreate checks the required views, shows a banner, opens a DatabaseHelper,
 * resets the static allVideos and selectedRestore lists, and runs LoadVaultTask on one background
 * thread. The three buttons go to VideoListHolder with indices 0, 1 and 2. updateButtons derives
 * button visibility and the label from the sizes of those two lists, then redraws through adapter,
 * which must already be set; onResume calls it only once adapter is non-null. A granted permission
 * result with request code 1 opens VideoActivity.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculator.vaultkd.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.LoadVaultTask;
import app.core.VideoVaultBinding;
import app.core.CollectionUtil;
import app.core.VideoListHolder;
import app.core.DatabaseHelper;
import app.core.ResultContract;
import app.core.ResultLauncher;
import app.core.VaultAdapter;
import app.core.VaultResultCallback;
import app.core.BaseActivity;

public class VideoVaultActivity extends BaseActivity {
    public VideoVaultBinding binding;
    public VideoVaultActivity activity;
    /**
     * Not assigned in onCreate; onResume checks it for null before calling updateButtons, which
     * uses it without a check.
     */
    public VaultAdapter adapter;
    public DatabaseHelper helper;
    /**
     * Static and replaced with new lists in every onCreate, so they start empty each time the
     * screen is created.
     */
    public static ArrayList allVideos, selectedRestore;
    /**
     * Registered in the constructor, so it exists before onCreate runs.
     */
    public final ResultLauncher launcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply FLAG_SECURE
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_video_vault, null, false);
        // id follows each lookup so the exception at the end names whichever view was missing.
        int id = R.id.ad;
        RelativeLayout ad = (RelativeLayout) CollectionUtil.findChildViewById(view, R.id.ad);
        if (ad != null) {
            id = R.id.delete;
            AppCompatTextView delete = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.delete);
            if (delete != null) {
                id = R.id.hide;
                AppCompatTextView hide = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.hide);
                if (hide != null) {
                    id = R.id.lbl;
                    AppCompatTextView lbl = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.lbl);
                    if (lbl != null) {
                        id = R.id.noData;
                        AppCompatTextView noData = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.noData);
                        if (noData != null) {
                            id = R.id.progress;
                            ProgressBar progress = (ProgressBar) CollectionUtil.findChildViewById(view, R.id.progress);
                            if (progress != null) {
                                id = R.id.rv;
                                RecyclerView rv = (RecyclerView) CollectionUtil.findChildViewById(view, R.id.rv);
                                if (rv != null) {
                                    id = R.id.share;
                                    AppCompatTextView share = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.share);
                                    if (share != null) {
                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                        // The found views are kept in binding and later read as
                                        // adContainer, deleteButton, hideButton, selectionLabel,
                                        // noData, recyclerView and shareButton.
                                        binding = new VideoVaultBinding(root, ad, delete, hide, lbl, noData, progress, rv, share, 3);
                                        setContentView(root);

                                        activity = this;
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        CollectionUtil.showBanner(this, binding.adContainer);

                                        // Created with the activity as its context before the
                                        // loading task starts.
                                        helper = new DatabaseHelper(activity);

                                        allVideos = new ArrayList();
                                        // Both lists must exist before updateButtons or
                                        // onBackPressed reads their sizes.
                                        selectedRestore = new ArrayList();

                                        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                                        ExecutorService loader = Executors.newSingleThreadExecutor();
                                        loader.execute(new LoadVaultTask(this, 0));
                                        // shutdown lets the queued LoadVaultTask finish and then
                                        // frees the thread; no further tasks are accepted.
                                        loader.shutdown();

                                        // The same VideoListHolder type serves all three buttons,
                                        // and the index picks the action.
                                        binding.hideButton.setOnClickListener(new VideoListHolder(this, 0));
                                        binding.deleteButton.setOnClickListener(new VideoListHolder(this, 1));
                                        binding.shareButton.setOnClickListener(new VideoListHolder(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public VideoVaultActivity() {
        // Index 10 selects this callback's behaviour for the vault screen.
        launcher = registerResult(new VaultResultCallback(10 , this), new ResultContract());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and both the first and second grants must be
        // PERMISSION_GRANTED before VideoActivity opens; otherwise nothing happens.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED)
            startActivity(new Intent(activity, VideoActivity.class));
    }

    /**
     * Delete and share start INVISIBLE, which keeps their space, so the row keeps its layout.
     */
    public final void updateButtons() {
        int selected;
        // Each call first resets all four views, so the branches below only turn on what the
        // current sizes need and nothing carries over from an earlier call.
        binding.selectionLabel.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.deleteButton.setVisibility(View.INVISIBLE);
        binding.shareButton.setVisibility(View.INVISIBLE);

        // The default label comes from R.string.selection and is replaced by the count only when
        // something is selected.
        String label = getResources().getString(R.string.selection);
        int size = allVideos.size();
        // Stays "Hide Video" whenever selectedRestore is empty.
        String hideButtonText = "Hide Video";
        // With an empty allVideos the label is hidden and noData stays visible. With a
        // non-empty one, noData is removed.
        if (size > 0) {
            binding.noData.setVisibility(View.GONE);
            selected = selectedRestore.size();
            // Delete, share and the "(restore/hidden)" label appear only when selectedRestore is
            // also non-empty. E.g. 2 in selectedRestore and 5 in allVideos gives "(2/5)", and
            // the hide button then reads "Restore".
            if (selected > 0) {
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.shareButton.setVisibility(View.VISIBLE);
                label = String.format("(%s/%s)", selected, size);
                hideButtonText = "Restore";
            }
        } else {
            binding.selectionLabel.setVisibility(View.GONE);
        }
        binding.hideButton.setText(hideButtonText);
        binding.selectionLabel.setText(label);
        // Redraws every item so the grid reflects the current selection.
        adapter.notifyDataSetChanged();
    }

    /**
     * Back clears only selectedRestore, leaving allVideos as it is. With selectedRestore
     * already empty, it leaves the screen.
     */
    @Override
    public final void onBackPressed() {
        if (selectedRestore.size() > 0) {
            selectedRestore.clear();
            updateButtons();
        } else {
            // Reached only with nothing selected, so a first back press on a selection never
            // leaves the screen.
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Calling updateButtons on resume shows list sizes that changed while the screen was away.
        MainApp.launchCalculatorOnStart = true;
        if (adapter != null) {
            updateButtons();
        }
    }

}
