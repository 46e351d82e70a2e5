/*
 * Lists videos in a three-column grid so the user can select some and move them to the vault.
 * onCreate checks the required child views, shows a banner, starts a full-screen ad load, resets
 * videos and the static selectedItems, and runs LoadVideosTask on one background thread. The
 * selection lives in selectedItems; updateMoveButton turns its size into the button state and
 * redraws the grid. Back first clears a non-empty selection and only leaves when nothing is
 * selected.
 */
package calculator.vaultkd.activities;

import android.os.Bundle;
import android.view.Menu;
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

import app.core.AdHelper;
import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.AdListener;
import app.core.LoadVideosTask;
import app.core.AdRequest;
import app.core.SharedCallback;
import app.core.SelectionClickListener;
import app.core.VideoLayoutBinding;

public class VideoActivity extends BaseActivity {
    public AdHelper adHelper;
    public VideoLayoutBinding binding;
    public VideoActivity activity;
    public View spinnerView;
    /**
     * Raw list, emptied here in onCreate before LoadVideosTask starts.
     */
    public ArrayList videos;
    /**
     * Static, so it is reachable without an activity reference; it is replaced by a new list in
     * every onCreate, which drops any earlier selection.
     */
    public static ArrayList selectedItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView, so the window is secure from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_video, null, false);
        // id follows each lookup so the exception at the end can name the view that was missing.
        int id = R.id.ad;
        RelativeLayout ad = (RelativeLayout) CollectionUtil.findChildViewById(view, R.id.ad);
        if (ad != null) {
            id = R.id.moveToVault;
            AppCompatTextView moveToVault = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.moveToVault);
            if (moveToVault != null) {
                id = R.id.noData;
                AppCompatTextView noData = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.noData);
                if (noData != null) {
                    id = R.id.progress;
                    ProgressBar progress = (ProgressBar) CollectionUtil.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        id = R.id.rv;
                        RecyclerView rv = (RecyclerView) CollectionUtil.findChildViewById(view, R.id.rv);
                        if (rv != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            binding = new VideoLayoutBinding(root, ad, moveToVault, noData, progress, rv, 3);
                            setContentView(root);

                            activity = this;
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            // The banner goes into binding.adContainer, the ad view found above.
                            CollectionUtil.showBanner(this, binding.adContainer);

                            SharedCallback requestBuilder = new SharedCallback(17);
                            AdRequest adRequest = new AdRequest(requestBuilder);
                            AdHelper.loadFullAd(this, getString(R.string.ful_id), adRequest, new AdListener(this, 6));

                            videos = new ArrayList();
                            // Must exist before any selection code or onBackPressed runs, since
                            // both read its size.
                            selectedItems = new ArrayList();
                            // Three columns; the loading task fills the grid afterwards.
                            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                            ExecutorService loader = Executors.newSingleThreadExecutor();
                            loader.execute(new LoadVideosTask(this, 0));
                            // shutdown still lets the queued task run to completion, after which
                            // the thread exits; nothing more can be submitted to this executor.
                            loader.shutdown();

                            // Index 6 selects what SelectionClickListener does for this activity.
                            binding.moveToVault.setOnClickListener(new SelectionClickListener(6, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Reflects the selection size on the button. With 0 selected the button is GONE. Otherwise it
     * is VISIBLE and shows the count, e.g. 3 selected gives "Move To Vault(3)".
     */
    public final void updateMoveButton() {
        String text;
        int count = selectedItems.size();
        if (count != 0) {
            text = String.format("Move To Vault(%s)", count);
            binding.moveToVault.setVisibility(View.VISIBLE);
        } else {
            binding.moveToVault.setVisibility(View.GONE);
            text = "Move To Vault";
        }

        binding.moveToVault.setText(text);
        // The grid must already have an adapter, or this call fails; redrawing lets each item show
        // its current selection state.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.spinner, menu);
        // spinnerView stays null until the menu has been created.
        spinnerView = menu.findItem(R.id.spinner).getActionView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onBackPressed() {
        // A non-empty selection is cleared and the screen stays open; updateMoveButton then hides
        // the button and redraws the grid.
        if (selectedItems.size() > 0) {
            selectedItems.clear();
            updateMoveButton();
        } else {
            super.onBackPressed();
            // The ad is shown only after the screen is finished, and only when adHelper has been
            // set.
            if (adHelper != null)
                adHelper.show(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
