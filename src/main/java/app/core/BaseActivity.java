package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: the action bar under the name the screens use, and activity-result
 * registration with the callback given first.
 */
public class BaseActivity extends AppCompatActivity {
    private ActionBarController barController;

    public final ActionBarController getBarController() {
        if (barController == null) {
            barController = new ActionBarController(getSupportActionBar());
        }
        return barController;
    }

    public final <I, O> ResultLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return new ResultLauncher<>(registerForActivityResult(contract, callback));
    }

    public final <I, O> ResultLauncher<I> registerResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForResult(callback, contract);
    }
}
