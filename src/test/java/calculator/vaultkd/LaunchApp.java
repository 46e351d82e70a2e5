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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;

/**
 * Starts the app as a person would, from the manifest's launcher with the real MainApp, and prints
 * what each screen shows. Not part of the test suite; run it with
 * mvn -q test -Dtest=LaunchApp [-Dkeys="1 2 3 4 ="]
 * where keys are the labels of the views to tap, in order, on the screen on top; type:TEXT types
 * TEXT into the first empty field; an underscore stands for a space.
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
            key = key.replace('_', ' ');
            if (key.startsWith("type:")) {
                TextView field = find(top.getWindow().getDecorView(), "");
                System.out.println("type \"" + key.substring(5) + "\"" + (field == null ? ": no empty field" : ""));
                if (field != null) field.setText(key.substring(5));
                continue;
            }
            View view = find(top.getWindow().getDecorView(), key);
            System.out.println("tap \"" + key + "\"" + (view == null ? ": not on the screen" : ""));
            if (view != null) view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            top = follow(top);
        }
    }

    /** The screens in the task, the top one first, each paused and stopped as a device would. */
    private final ArrayDeque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = shown.peek();
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null) below.stop();
        shown.push(controller);
        print(controller.get());
        return follow(controller.get());
    }

    /** Opens each screen that was started meanwhile, so the last one is on top. */
    private Activity follow(Activity top) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            while (shown.size() > 1 && shown.peek().get().isFinishing()) {
                System.out.println(shown.peek().get().getClass().getSimpleName() + " closed");
                ActivityController<? extends Activity> closed = shown.pop();
                while (shown.size() > 1 && shown.peek().get().isFinishing()) shown.pop().destroy();
                shown.peek().restart().resume();
                closed.pause().stop().destroy();
                print(shown.peek().get());
            }
            return shown.peek().get();
        }
        System.out.println("-> opens " + next.getComponent().getShortClassName());
        return start(next);
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
