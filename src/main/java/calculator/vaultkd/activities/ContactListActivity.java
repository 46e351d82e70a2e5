/*
 * Shows the saved contacts in a vertical list with dividers and keeps the selection UI in step
 * with two static lists. onCreate looks up every required view, builds a ContactListBinding and
 * resets both lists. It then queues ContactListLoader on a single-thread executor and wires
 * addContact and delete to ContactListHolder. updateSelectionUi works out what the label, noData
 * and delete show from the list sizes, then refreshes the adapter. onCreate never assigns adapter,
 * so onResume redraws only once it is non-null. Back and Up both clear a selection before they
 * leave.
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

import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.ContactListBinding;
import app.core.ContactListHolder;
import app.core.ContactListLoader;
import app.core.DatabaseHelper;
import app.core.VaultAdapter;

/**
 * The saved contacts. contacts and selectedContacts are static, so ContactActivity can add to or
 * replace entries in contacts directly by position.
 */
public class ContactListActivity extends BaseActivity {
    /**
     * Replaced by a new empty list on each onCreate; its size decides whether noData or the label
     * shows.
     */
    public static ArrayList contacts;
    /**
     * Also reset on each onCreate; a non-empty selection makes back clear it instead of leaving.
     */
    public static ArrayList selectedContacts;
    /**
     * Set to this in onCreate and used as the Context for the helper and the divider.
     */
    public ContactListActivity activity;
    public ContactListBinding binding;
    public DatabaseHelper helper;
    /**
     * updateSelectionUi calls refresh on this without a null check, so it has to be set before
     * that method runs.
     */
    public VaultAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Inflated with no parent, so the returned view is the layout's own root, which is cast to
        // LinearLayoutCompat below.
        View view = getLayoutInflater().inflate(R.layout.activity_contact_list, null, false);
        // id is updated before each lookup, so when the chain stops the exception names the first
        // missing view; for example, with ad and addContact found but delete missing, id ends as
        // R.id.delete.
        int id = R.id.ad;
        RelativeLayout ad = (RelativeLayout) CollectionUtil.findChild(view, R.id.ad);
        if (ad != null) {
            id = R.id.addContact;
            AppCompatTextView addContact = (AppCompatTextView) CollectionUtil.findChild(view, R.id.addContact);
            if (addContact != null) {
                id = R.id.delete;
                AppCompatTextView delete = (AppCompatTextView) CollectionUtil.findChild(view, R.id.delete);
                if (delete != null) {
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
                                    // Reached only once all seven lookups have returned non-null
                                    // views.
                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                    binding = new ContactListBinding(root, ad, addContact, delete, lbl, noData, progress, rv);
                                    setContentView(root);

                                    activity = this;
                                    getBarController().setHomeAsUpEnabled(true);
                                    CollectionUtil.showBanner(this, binding.ad);

                                    helper = new DatabaseHelper(activity);
                                    // Resetting the static lists here drops any contacts or
                                    // selection left by an earlier instance of this screen.
                                    contacts = new ArrayList<>();
                                    selectedContacts = new ArrayList<>();

                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                    binding.contactList.setLayoutManager(linearLayoutManager);
                                    binding.contactList.addItemDecoration(new DividerItemDecoration(activity, linearLayoutManager.getOrientation()));
                                    // ContactListLoader runs off the main thread; shutdown right
                                    // after execute still lets the queued task finish but refuses
                                    // new ones, so the thread ends once loading is done.
                                    ExecutorService loader = Executors.newSingleThreadExecutor();
                                    loader.execute(new ContactListLoader(this, 0));
                                    loader.shutdown();

                                    // Both buttons share ContactListHolder and differ only in the
                                    // second argument: 0 for addContact and 1 for delete.
                                    binding.addContact.setOnClickListener(new ContactListHolder(this, 0));
                                    binding.delete.setOnClickListener(new ContactListHolder(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainApp.launchCalculatorOnStart = true;
        if (adapter != null) {
            // Redraws the selection state whenever the screen returns, for example after
            // ContactActivity has changed the contacts list.
            updateSelectionUi();
        }
    }

    /**
     * With a selection, delete shows and the label counts; an empty list shows noData instead of
     * the label.
     */
    public final void updateSelectionUi() {
        // Defaults first, with label and noData visible and delete gone; the branches below only
        // override them.
        binding.lbl.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        binding.delete.setVisibility(View.GONE);
        String lbl = getResources().getString(R.string.selection);
        int size = contacts.size();
        // Example: 5 contacts with 2 selected hides noData, shows delete and sets the label to
        // "(2/5)"; 5 with none selected keeps the R.string.selection text; 0 contacts hides the
        // label and leaves noData visible.
        if (size > 0) {
            binding.noData.setVisibility(View.GONE);
            int selected = selectedContacts.size();
            if (selected > 0) {
                binding.delete.setVisibility(View.VISIBLE);
                lbl = String.format("(%s/%s)", selected, size);
            }
        } else {
            binding.lbl.setVisibility(View.GONE);
        }
        binding.lbl.setText(lbl);
        // Runs after every selection change, so the list matches the new selectedContacts.
        adapter.refresh();
    }

    /** Back first clears a selection; with nothing selected it leaves. */
    @Override
    public final void onBackPressed() {
        if (selectedContacts.size() > 0) {
            selectedContacts.clear();
            // Redraws so the label and the delete button show that nothing is selected.
            updateSelectionUi();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's Up arrow goes through onBackPressed, so it also clears a selection first;
        // super is still called and its result returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
