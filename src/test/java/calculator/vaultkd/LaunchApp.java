package calculator.vaultkd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a person would, from the manifest's launcher with the real MainApp, and prints
 * what each screen shows. Not part of the test suite; run it with
 * mvn -q test -Dtest=LaunchApp [-Dkeys="1 2 3 4 ="]
 * where keys are the labels of the views to tap, in order, on the screen on top; type:TEXT types
 * TEXT into the first empty field.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = start(launch);
        String keys = System.getProperty("keys", "").trim();
        for (String key : keys.isEmpty() ? new String[0] : keys.split("\\s+")) {
            if (key.startsWith("type:")) {
                find(top.getWindow().getDecorView(), "").setText(key.substring(5));
                System.out.println("type \"" + key.substring(5) + "\"");
                continue;
            }
            View view = find(top.getWindow().getDecorView(), key);
            System.out.println("tap \"" + key + "\"" + (view == null ? ": not on the screen" : ""));
            if (view != null) view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            top = follow(top);
        }
    }

    private final java.util.ArrayDeque<Activity> shown = new java.util.ArrayDeque<>();

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shown.push(activity);
        print(activity);
        return follow(activity);
    }

    /** Opens each screen that was started meanwhile, so the last one is on top. */
    private Activity follow(Activity top) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            while (top.isFinishing() && shown.size() > 1) {
                System.out.println(top.getClass().getSimpleName() + " closed");
                shown.pop();
                top = shown.peek();
                print(top);
            }
            return top;
        }
        System.out.println("-> opens " + next.getComponent().getShortClassName());
        return start(next);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static TextView find(View view, String label) {
        boolean field = view instanceof android.widget.EditText;
        if (view instanceof TextView && field == label.isEmpty() && label.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
