// Stands in for the ads SDK's dialog owner: holds the context a link is opened from.
package app.core;

import android.content.Context;

public class IntentHolder {
    public Context context;
}
