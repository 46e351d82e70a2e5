/*
 * Shows the dashboard: onCreate resolves six buttons from the inflated layout or throws a
 * NullPointerException that names the first missing ID. Each button gets a MainClickListener
 * carrying its own index, and the settings menu item opens SettingActivity through openActivity.
 */
package calculator.vaultkd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import calculator.vaultkd.R;

import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.MainBinding;
import app.core.MainClickListener;

public class MainActivity extends BaseActivity {
    public MainActivity activity;
    public MainBinding binding;

    // Binds the dashboard buttons to their click handlers.
    @Override public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: block screenshots
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final View view = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId follows each lookup so the error names exactly the view that was absent.
        int missingId = R.id.aud;
        View child;
        if ((child = CollectionUtil.findChild(view, R.id.aud)) != null) {
            final AppCompatButton aud = (AppCompatButton)child;
            missingId = R.id.contacts;
            if ((child = CollectionUtil.findChild(view, R.id.contacts)) != null) {
                final AppCompatButton contacts = (AppCompatButton)child;
                missingId = R.id.doc;
                if ((child = CollectionUtil.findChild(view, R.id.doc)) != null) {
                    final AppCompatButton doc = (AppCompatButton)child;
                    missingId = R.id.img;
                    if ((child = CollectionUtil.findChild(view, R.id.img)) != null) {
                        final AppCompatButton img = (AppCompatButton)child;
                        missingId = R.id.notes;
                        if ((child = CollectionUtil.findChild(view, R.id.notes)) != null) {
                            final AppCompatButton notes = (AppCompatButton)child;
                            missingId = R.id.vdo;
                            if ((child = CollectionUtil.findChild(view, R.id.vdo)) != null) {
                                final AppCompatButton vdo = (AppCompatButton)child;
                                // The root is cast to ScrollView, and the binding is stored in the
                                // same expression that passes its root to setContentView.
                                this.setContentView((this.binding = new MainBinding((ScrollView)view, aud, contacts, doc, img, notes, vdo)).root);
                                this.activity = this;
                                // The listener indices passed here are 0, 1, 2, 3, 5 and 6, one
                                // for each button.
                                this.binding.aud.setOnClickListener(new MainClickListener( this, 0));
                                this.binding.contacts.setOnClickListener(new MainClickListener( this, 1));
                                this.binding.doc.setOnClickListener(new MainClickListener( this, 2));
                                this.binding.img.setOnClickListener(new MainClickListener( this, 3));
                                this.binding.notes.setOnClickListener(new MainClickListener( this, 5));
                                this.binding.vdo.setOnClickListener(new MainClickListener( this, 6));
                                return;
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    /**
     * Depends on the activity field set in onCreate to serve as the Intent's Context.
     */
    public final void openActivity(final Class c) {
        this.startActivity(new Intent(this.activity, c));
    }

    @Override public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.setting, menu);
        // Returning true makes the inflated settings menu appear.
        return true;
    }

    @Override public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.setting) {
            this.openActivity(SettingActivity.class);
        }
        // The settings item is handled here, and the call still falls through to the superclass
        // for all items.
        return super.onOptionsItemSelected(menuItem);
    }
}
