// Stands in for a play-services safe-parcelable base: a Parcelable with no special contents.
package app.core;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
