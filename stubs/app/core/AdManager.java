// Stands in for the ads SDK's ad manager: openUrl opens a web page in the browser.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdManager {
    public static void openUrl(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
