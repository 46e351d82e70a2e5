/*
 * Immutable record of two codes, a rank, a name and a value that travels in an Android Parcel;
 * writeToParcel writes each field under a numbered id inside a header block, and CREATOR rebuilds
 * it.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new EntryCreator(18);
    public final int code1;
    public final int code2;
    public final String name;
    public final int rank;
    public final String value;

    public ParcelableEntry(int code1, int code2, int rank, String name, String value) {
        this.code1 = code1;
        this.code2 = code2;
        this.name = name;
        this.value = value;
        this.rank = rank;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = CollectionUtil.beginHeader(out, 20293);
        CollectionUtil.writeInt(out, 1, this.code1);
        CollectionUtil.writeInt(out, 2, this.code2);
        CollectionUtil.writeString(out, 3, this.name);
        CollectionUtil.writeString(out, 4, this.value);
        // Rank is passed third to the constructor but written as field id 5.
        CollectionUtil.writeInt(out, 5, this.rank);
        CollectionUtil.finishHeader(out, headerStart);
    }
}
