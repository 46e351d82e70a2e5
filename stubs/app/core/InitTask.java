// Stands in for the Google Mobile Ads SDK's initialization task (no ad server here): run on an
// executor, it initialises the way the calling thread would.
package app.core;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;

    public InitTask(AdsInitializer initializer, Context context, int mode) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeOnCallingThread(context);
    }
}
