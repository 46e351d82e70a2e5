/*
 * Tests what happens when the app starts and comes back to the foreground. Starting from the
 * launcher intent opens MainActivity, which starts CalculatorActivity over itself and creates the
 * media folders. The static flag MainApp.launchCalculatorOnStart decides whether coming back to
 * the foreground starts the calculator again. Because a static field outlives a single test,
 * freshProcess resets it to true both before and after every test.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import calculator.vaultkd.activities.CalculatorActivity;
import calculator.vaultkd.activities.MainActivity;
import calculator.vaultkd.activities.MainApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    /**
     * Runs on both sides of each test, so a test that clears the static flag cannot change the one
     * that follows.
     */
    @Before
    @After
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        MainApp.launchCalculatorOnStart = true;
    }

    private ActivityController<MainActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the launcher intent leads to MainActivity before building it.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private String nextStarted() {
        // Takes only the oldest recorded start and leaves any others for the next call. It returns
        // null when none is left.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsDashboardWithCalculatorOverItAndFoldersExist() {
        launch();
        assertEquals(CalculatorActivity.class.getName(), nextStarted());
        // Launching creates all four folders in the app's private files directory.
        for (String name : new String[] {"img", "vdo", "ado", "doc"}) {
            assertTrue(name, new File(app.getFilesDir(), name).isDirectory());
        }
    }

    @Test
    public void comingBackToForegroundOpensCalculatorOnlyWhileFlagIsSet() {
        ActivityController<MainActivity> controller = launch();
        // Throws away the calculator started at launch, so only a start caused by coming back is
        // checked next.
        nextStarted();
        controller.pause().stop();
        controller.restart().start().resume();
        assertEquals(CalculatorActivity.class.getName(), nextStarted());

        MainApp.launchCalculatorOnStart = false;
        controller.pause().stop();
        controller.restart().start().resume();
        // With the flag cleared, coming back to the foreground starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void rotatingTheDashboardDoesNotOpenCalculator() {
        ActivityController<MainActivity> controller = launch();
        nextStarted();
        // Recreating the activity, as a rotation does, must not count as coming back to the
        // foreground.
        controller.recreate();
        assertNull(nextStarted());
    }
}
