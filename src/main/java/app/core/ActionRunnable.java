/*
 * Defers a single report call. The constructor captures a context and the request, config and
 * response objects, and run() later passes the request payload, the config settings rendered by
 * toString() and the response extras to the reporter held by AppServices.instance.
 */
package app.core;

import android.content.Context;

public final class ActionRunnable implements Action {
    public final int mode;
    public final Context context;
    public final RequestData requestData;
    public final ConfigData configData;
    public final ResponseData responseData;

    public ActionRunnable(Context context, RequestData requestData, ConfigData configData, ResponseData responseData, int i) {
        this.mode = i;
        this.context = context;
        this.requestData = requestData;
        this.configData = configData;
        this.responseData = responseData;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so any mode value gives the same report.
        switch (this.mode) {
            case 0:
                // settings is turned into a String with toString(), so a null settings field
                // throws here before anything is reported.
                AppServices.instance.reporter.report(this.context, this.requestData.payload, this.configData.settings.toString(), this.responseData.extras);
                return;
            default:
                AppServices.instance.reporter.report(this.context, this.requestData.payload, this.configData.settings.toString(), this.responseData.extras);
                return;
        }
    }
}
