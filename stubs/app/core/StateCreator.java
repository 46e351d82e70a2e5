// Stands in for the play-services safe-parcel creator of ParcelableState (the int is the mode
// its caller gives), reading fields 1 to 9 in the order ParcelableState writes them.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.Creator<ParcelableState> {
    public final int mode;

    public StateCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public ParcelableState createFromParcel(Parcel in) {
        Object[] v = ParcelCreator.read(in, "iiillssii");
        return new ParcelableState((Integer) v[0], (Integer) v[1], (Integer) v[2], (Long) v[3], (Long) v[4],
                (String) v[5], (String) v[6], (Integer) v[7], (Integer) v[8]);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
