// Stands in for the play-services safe-parcel creator of ParcelableEntry (the int is the mode
// its caller gives): fields 1 code1, 2 code2, 3 name, 4 value, 5 rank.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class EntryCreator implements Parcelable.Creator<ParcelableEntry> {
    public final int mode;

    public EntryCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public ParcelableEntry createFromParcel(Parcel in) {
        Object[] v = ParcelCreator.read(in, "iissi");
        return new ParcelableEntry((Integer) v[0], (Integer) v[1], (Integer) v[4], (String) v[2], (String) v[3]);
    }

    @Override
    public ParcelableEntry[] newArray(int size) {
        return new ParcelableEntry[size];
    }
}
