/*
 * Shows the image vault as a one-column grid whose hide/restore, delete and share actions depend
 * on the current selection. onCreate resolves every required view from the inflated layout and
 * fails fast if one is absent. It then builds the binding, resets the static allImages and
 * selectedImages lists and starts ImageLoadTask on a single-thread executor. updateActionViews
 * derives the label text, button text and visibility from the sizes of those two static lists,
 * then refreshes the adapter. Back press and resume both call it, and it needs adapter to be
 * non-null.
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

import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.DatabaseHelper;
import app.core.ImageLoadTask;
import app.core.ImageVaultBinding;
import app.core.ImageVaultClickListener;
import app.core.ResultContract;
import app.core.ResultLauncher;
import app.core.VaultAdapter;
import app.core.VaultResultCallback;

public class ImageVaultActivity extends BaseActivity {
    /**
     * Holds this activity once onCreate runs; DatabaseHelper and the permission result use it as
     * the Context.
     */
    public ImageVaultActivity activity;
    public DatabaseHelper database;
    public VaultAdapter adapter;
    /**
     * Registered in the constructor, so the launcher exists before onCreate runs.
     */
    public final ResultLauncher launcher;
    /**
     * The static lists can be reached without a reference to the activity, but each onCreate
     * replaces them with new empty lists, dropping whatever an earlier instance held.
     */
    public static ArrayList allImages;
    public static ArrayList selectedImages;
    public ImageVaultBinding binding;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final View view = getLayoutInflater().inflate(R.layout.activity_image_vault, null, false);
        // missingId always names the ID currently being looked up, so the exception below reports
        // the first view that was not found.
        int missingId = R.id.ad;
        View child = CollectionUtil.findChild(view, R.id.ad);
        if (child != null) {
            RelativeLayout ad = (RelativeLayout) child;
            missingId = R.id.delete;
            child = CollectionUtil.findChild(view, R.id.delete);
            if (child != null) {
                AppCompatTextView delete = (AppCompatTextView) child;
                missingId = R.id.hide;
                child = CollectionUtil.findChild(view, R.id.hide);
                if (child != null) {
                    AppCompatTextView hide = (AppCompatTextView) child;
                    missingId = R.id.lbl;
                    child = CollectionUtil.findChild(view, R.id.lbl);
                    if (child != null) {
                        AppCompatTextView lbl = (AppCompatTextView) child;
                        missingId = R.id.noData;
                        child = CollectionUtil.findChild(view, R.id.noData);
                        if (child != null) {
                            AppCompatTextView noData = (AppCompatTextView) child;
                            missingId = R.id.progress;
                            child = CollectionUtil.findChild(view, R.id.progress);
                            if (child != null) {
                                ProgressBar progressBar = (ProgressBar) child;
                                missingId = R.id.rv;
                                child = CollectionUtil.findChild(view, R.id.rv);
                                if (child != null) {
                                    RecyclerView rv = (RecyclerView) child;
                                    missingId = R.id.share;
                                    child = CollectionUtil.findChild(view, R.id.share);
                                    if (child != null) {
                                        AppCompatTextView share = (AppCompatTextView) child;
                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                        binding = new ImageVaultBinding(root, ad, delete, hide, lbl, noData, progressBar, rv, share, 2);
                                        setContentView(root);
                                        this.activity = this;
                                        // The Up arrow arrives in onOptionsItemSelected as
                                        // android.R.id.home.
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        CollectionUtil.showBanner(this, binding.ad);
                                        this.database = new DatabaseHelper(this.activity);
                                        // Both lists are recreated before the loader starts, so
                                        // the task never sees entries from a previous screen.
                                        ImageVaultActivity.allImages = new ArrayList();
                                        ImageVaultActivity.selectedImages = new ArrayList();
                                        // A span count of 1 lays the grid out as a single column.
                                        binding.rv.setLayoutManager(new GridLayoutManager(this, 1));

                                       ExecutorService loader = Executors.newSingleThreadExecutor();
                                       loader.execute(new ImageLoadTask( this,  0));
                                       // shutdown lets the queued ImageLoadTask finish and then
                                       // lets the worker thread end; the executor accepts no
                                       // further tasks.
                                       loader.shutdown();
                                        // All three buttons share one listener class and differ
                                        // only by index: 0 for hide, 1 for delete and 2 for share.
                                        binding.hide.setOnClickListener(new ImageVaultClickListener( this, 0));
                                        binding.delete.setOnClickListener(new ImageVaultClickListener( this, 1));
                                        binding.share.setOnClickListener(new ImageVaultClickListener( this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public ImageVaultActivity() {
        final ResultContract resultContract = new ResultContract();
        this.launcher = registerForResult(new VaultResultCallback(8, this), resultContract);
    }

    /**
     * Starts from the no-images state and narrows it. With 10 images and 3 selected, noData is
     * gone, delete and share are visible, hide reads "Restore" and lbl shows "(3/10)". With images
     * but no selection, lbl shows the selection string and hide reads "Hide Images". With no
     * images, lbl is gone and noData stays visible.
     */
    public final void updateActionViews() {
        binding.lbl.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of these buttons, so the row does not shift
        // when a selection appears.
        binding.delete.setVisibility(View.INVISIBLE);
        binding.share.setVisibility(View.INVISIBLE);
        String value = this.getResources().getString(R.string.selection);
        String hideText = "Hide Images";
        if (ImageVaultActivity.allImages.size() > 0) {
            binding.noData.setVisibility(View.GONE);
            final int size = ImageVaultActivity.selectedImages.size();
            if (size > 0) {
                binding.delete.setVisibility(View.VISIBLE);
                binding.share.setVisibility(View.VISIBLE);
                hideText = "Restore";
                value = String.format("(%s/%s)", size, ImageVaultActivity.allImages.size());
            }
        } else {
            binding.lbl.setVisibility(View.GONE);
        }
        binding.hide.setText(hideText);
        binding.lbl.setText(value);
        // Throws if adapter has not been assigned yet, which is why onResume checks it first.
        adapter.refresh();
    }



    @Override public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity is opened only when request 1 comes back with the first two permissions
        // granted.
        if (1 == requestCode) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                this.startActivity(new Intent(this.activity, ImageActivity.class));
            }
        }
    }

    @Override public final void onBackPressed() {
        // The first back press only clears a selection; leaving the screen takes a second press
        // with nothing selected.
        if (ImageVaultActivity.selectedImages.size() > 0) {
            ImageVaultActivity.selectedImages.clear();
            this.updateActionViews();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Routing Up through onBackPressed means Up also clears a selection before leaving.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override public final void onResume() {
        super.onResume();
        // Re-arming the flag on each resume makes MainApp relaunch the calculator the next time
        // the process comes to the foreground.
        MainApp.launchCalculatorOnStart = true;
        // adapter stays null until something assigns it, so resume skips the refresh while nothing
        // is loaded.
        if (this.adapter != null) {
            this.updateActionViews();
        }
    }
}
