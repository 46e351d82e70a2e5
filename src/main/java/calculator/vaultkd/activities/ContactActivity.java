/*
 * Adds a new vault contact or edits an existing one. onCreate binds the name field, number field
 * and pick button and starts loading a full-screen ad. When the intent marks an edit, it also
 * fills the fields from the intent's extras. Saving from the done menu requires both fields,
 * updates the shared ContactListActivity.contacts list and writes the pair to tableContact. It
 * then leaves through onBackPressed, which also shows the ad when adHelper is set.
 */
package calculator.vaultkd.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import calculator.vaultkd.R;

import app.core.ActionClickListener;
import app.core.AdListener;
import app.core.AdRequest;
import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.ExpressionHelper;
import app.core.AdHelper;
import app.core.ResultContract;
import app.core.ResultLauncher;
import app.core.SharedCallback;
import app.core.SqliteHelper;
import app.core.VaultEntry;
import app.core.DatabaseHelper;

public class ContactActivity extends BaseActivity {

    public AdHelper adHelper;
    public ContactActivity context;
    /**
     * Index in ContactListActivity.contacts of the entry being edited; it is read only when name
     * and number are both set.
     */
    public int position;
    public ExpressionHelper binding;
    /**
     * Old name and number from the edit extras; both stay null for a new contact, and the save
     * path uses this to tell the two cases apart.
     */
    public String name;
    public String number;
    public DatabaseHelper vaultHelper;
    /**
     * Registered in a field initializer, before onCreate runs; results go to SharedCallback with
     * this activity.
     */
    public final ResultLauncher pickContact = registerForResult(new SharedCallback(10, this), new ResultContract());

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // adHelper is only read here; the full-screen ad shows after leaving only when it has been
        // set.
        if (this.adHelper != null) {
            this.adHelper.show(this);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_contact, null, false);
        // id follows each lookup, so the exception at the end names the first missing view.
        int id = R.id.editName;
        AppCompatEditText editName = (AppCompatEditText) CollectionUtil.findChild(view, R.id.editName);
        if (editName != null) {
            id = R.id.editNum;
            AppCompatEditText editNum = (AppCompatEditText) CollectionUtil.findChild(view, R.id.editNum);
            if (editNum != null) {
                id = R.id.pickContact;
                AppCompatImageButton pickButton = (AppCompatImageButton) CollectionUtil.findChild(view, R.id.pickContact);
                if (pickButton != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    // binding.context holds the name field, binding.items the number field and
                    // binding.cache the pick button, as the casts below rely on.
                    binding = new ExpressionHelper(root, editName, editNum, pickButton, 10);
                    setContentView(root);

                    context = this;
                    getBarController().setHomeAsUpEnabled(true);

                    SharedCallback requestOptions = new SharedCallback(17);
                    AdHelper.loadFullAd(this,
                            getString(R.string.ful_id),
                            new AdRequest(requestOptions),
                            new AdListener(this, 1));

                    vaultHelper = new DatabaseHelper(context);

                    ((AppCompatEditText) binding.context).requestFocus();

                    final Intent intent = getIntent();
                    // getStringExtra returns null for an absent key, so an edit intent missing
                    // either string is saved as a new contact.
                    if (intent.getBooleanExtra("fConList", false)) {
                        position = intent.getIntExtra("conPos", 0);
                        name = intent.getStringExtra("conName");
                        number = intent.getStringExtra("conNum");
                        ((AppCompatEditText) binding.context).setText(name);
                        ((AppCompatEditText) binding.items).setText(number);

                    }

                    ((AppCompatImageButton) binding.cache).setOnClickListener(new ActionClickListener(3, this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done, menu);
        // Returning true lets the done menu appear.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.done) {
            String contactName = ((AppCompatEditText) binding.context).getText().toString();
            String contactNumber = ((AppCompatEditText) binding.items).getText().toString();
            // The name is checked first, so with both fields empty only the name field shows an
            // error.
            if (TextUtils.isEmpty(contactName)) {
                ((AppCompatEditText) binding.context).setError("Empty not allowed.");
            } else if (!TextUtils.isEmpty(contactNumber)) {
                VaultEntry entry = new VaultEntry(contactName, contactNumber);
                // An edit deletes the old row keyed by the old number and replaces the list entry
                // in place; a new contact goes to the front of the list.
                if (name != null && number != null) {
                    vaultHelper.deleteRow("tableContact", number);
                    ContactListActivity.contacts.set(position, entry);
                } else {
                    ContactListActivity.contacts.add(0, entry);
                }
                // The name is stored in the original_path column and the number in hide_path.
                SQLiteDatabase db = ((SqliteHelper) vaultHelper.helper).getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("original_path", contactName);
                values.put("hide_path", contactNumber);
                db.insert("tableContact", null, values);
                // Leaving through onBackPressed also gives the ad its chance to show.
                onBackPressed();
            } else {
                ((AppCompatEditText) binding.items).setError("Empty not allowed.");
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();
        MainApp.launchCalculatorOnStart = true;
    }
}
