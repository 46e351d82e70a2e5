// Stands in for the ads SDK's holder of its process-wide services.
package app.core;

import android.content.Context;
import android.os.Bundle;

public final class AppServices {
    public static AppServices instance;
    public final AdManager adManager;
    public final Reporter reporter;

    public AppServices(AdManager adManager, Reporter reporter) {
        this.adManager = adManager;
        this.reporter = reporter;
    }

    /** Reports an event with its payload, settings and extras. */
    public interface Reporter {
        void report(Context context, String payload, String settings, Bundle extras);
    }
}
