/*
 * Lists audio items so the user can pick some and move them into the vault. onCreate builds the
 * view binding, starts loading a full-screen ad and resets the shared lists. It then hands loading
 * to AudioTask on a background thread and wires the move button to ActionClickListener. Picks live
 * in the static selectedAudios list, and updateMoveButton turns its size into the button's label
 * and visibility and redraws the list. Back and the up arrow first clear any picks, and leave the
 * screen only when none remain.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculator.vaultkd.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ActionClickListener;
import app.core.AdListener;
import app.core.AdRequest;
import app.core.AudioBinding;
import app.core.AudioTask;
import app.core.BaseActivity;
import app.core.CollectionUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.core.AdHelper;
import app.core.SharedCallback;

public class AudioActivity extends BaseActivity {

    public AudioBinding binding;
    public AudioActivity activity;
    public AdHelper adHelper;

    /**
     * Static, so one list is shared by every instance and by code outside this class; each
     * onCreate replaces it with a new empty list.
     */
    public static ArrayList selectedAudios;
    public ArrayList audioList;
    public View spinnerView;

    @Override
    public final void onBackPressed() {
        // With picks present, back only clears them and refreshes the button, so the user stays on
        // the screen; a second back then leaves.
        if (selectedAudios.size() > 0) {
            selectedAudios.clear();
            updateMoveButton();
        } else {
            super.onBackPressed();
            if (this.adHelper != null) {
                // adHelper is only read here, never assigned; the full-screen ad shows after
                // leaving only when some other code has set it.
                this.adHelper.show(this);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Each required child is looked up in turn, and id is updated before every lookup, so the
        // exception at the end names the first view that came back null.
        View view = getLayoutInflater().inflate(R.layout.activity_audio, null, false);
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
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            binding = new AudioBinding(root, ad, moveToVault, noData, progress, rv, 0);
                            setContentView(root);

                            activity = this;
                            getBarController().setHomeAsUpEnabled(true);
                            CollectionUtil.showBanner(this, binding.adContainer);

                            SharedCallback requestOptions = new SharedCallback(17);
                            AdHelper.loadFullAd(this,
                                    getString(R.string.ful_id),
                                    new AdRequest(requestOptions),
                                    new AdListener(this, 0));

                            // Both lists are created before the loader starts, so AudioTask never
                            // finds them unset from this onCreate.
                            audioList = new ArrayList<>();
                            selectedAudios = new ArrayList<>();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                            binding.recyclerView.setLayoutManager(linearLayoutManager);
                            binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, linearLayoutManager.getOrientation()));
                            // A one-thread executor runs AudioTask off the main thread; shutdown
                            // refuses new work but lets the queued task run to completion, and the
                            // thread ends after it.
                            ExecutorService loader = Executors.newSingleThreadExecutor();
                            loader.execute(new AudioTask(this, 0));
                            loader.shutdown();

                            binding.moveToVault.setOnClickListener(new ActionClickListener(2, this));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The button is derived from the number of picks: with 3 picked it reads "Move To Vault(3)"
     * and is visible, and with none it is hidden and reset to the plain label. Every row is then
     * rebound so its pick mark matches the list.
     */
    public final void updateMoveButton() {
        String label;
        int size = selectedAudios.size();
        if (size != 0) {
            label = String.format("Move To Vault(%s)", size);
            binding.moveToVault.setVisibility(View.VISIBLE);
        } else {
            binding.moveToVault.setVisibility(View.GONE);
            label = "Move To Vault";
        }
        binding.moveToVault.setText(label);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes through onBackPressed, so it also clears picks before leaving.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.spinner, menu);
        // The spinner item's action view is kept here for other code to reach; it stays null until
        // the menu has been built.
        spinnerView = menu.findItem(R.id.spinner).getActionView();

        return super.onCreateOptionsMenu(menu);
    }

}
