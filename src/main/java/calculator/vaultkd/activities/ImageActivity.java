/*
 * Lets the user pick device images from a three-column grid and move them into the vault. onCreate
 * looks up each required view, builds a VideoLayoutBinding, resets images and selectedImages, and
 * queues ImageLoadTask on a single-thread executor. The move button calls moveToVault, which
 * passes the selection to LoadVaultTask.hideFiles with the images folder, the tableImage name and
 * ImageVaultActivity.allImages, then clears the selection and goes back. updateMoveButton keeps
 * the button's visibility and count in step with selectedImages.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculator.vaultkd.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.ImageLoadTask;
import app.core.LoadVaultTask;
import app.core.VideoLayoutBinding;

/**
 * Lists the device's images so the user can select them and move them into the vault.
 */
public class ImageActivity extends BaseActivity {
    /**
     * Holds the ad container, move button, noData text, progress bar and grid for this screen.
     */
    public VideoLayoutBinding binding;
    public ImageActivity activity;
    /**
     * A new empty list on each onCreate.
     */
    public ArrayList images;
    /** Static, so the list's click handler can change it; each onCreate starts it empty. */
    public static ArrayList selectedImages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_image, null, false);
        // id is set before each lookup, so the exception below names the first missing view.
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
                        // The cast and setContentView happen only after all five lookups have
                        // succeeded.
                        if (rv != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            binding = new VideoLayoutBinding(root, ad, moveToVault, noData, progress, rv, 2);
                            setContentView(root);

                            activity = this;
                            getBarController().setHomeAsUpEnabled(true);
                            CollectionUtil.showBanner(this, binding.adContainer);

                            images = new ArrayList();
                            selectedImages = new ArrayList();
                            // Three columns, so 7 images fill rows of 3, 3 and 1.
                            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                            // ImageLoadTask runs off the main thread; shutdown after execute lets
                            // that task finish and then lets the thread end.
                            ExecutorService loader = Executors.newSingleThreadExecutor();
                            loader.execute(new ImageLoadTask(this, 2));
                            loader.shutdown();

                            binding.moveToVault.setOnClickListener(v -> moveToVault());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Moves the selected images into the vault folder, records each with its original path in
     * tableImage and puts it at the front of the vault's list, then leaves.
     */
    public final void moveToVault() {
        // The vault screen's list is reached through the static ImageVaultActivity.allImages
        // rather than passed by intent.
        LoadVaultTask.hideFiles(this, selectedImages, MainApp.imagesDir, "tableImage", ImageVaultActivity.allImages);
        // Cleared first, because with a selection onBackPressed would only clear it and stay here.
        selectedImages.clear();
        onBackPressed();
    }

    /** With nothing selected the button is gone; otherwise it shows the count. */
    public final void updateMoveButton() {
        String text;
        int count = selectedImages.size();
        // Example: 2 selected shows "Move To Vault(2)"; 0 hides the button and resets the text.
        if (count != 0) {
            text = String.format("Move To Vault(%s)", count);
            binding.moveToVault.setVisibility(View.VISIBLE);
        } else {
            binding.moveToVault.setVisibility(View.GONE);
            text = "Move To Vault";
        }
        binding.moveToVault.setText(text);
        // Rebinds every cell after the selection changes; the grid must already have an adapter.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Back first clears a selection; with nothing selected it leaves. */
    @Override
    public final void onBackPressed() {
        if (selectedImages.size() > 0) {
            selectedImages.clear();
            // Hides the move button and redraws the grid, now that nothing is selected.
            updateMoveButton();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, so it clears a selection before it leaves; super is still
        // called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
