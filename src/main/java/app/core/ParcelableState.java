/*
 * Immutable bundle of nine ints, longs and strings sent through an Android Parcel; writeToParcel
 * stores them under field ids 1 to 9 inside a header block that is opened by beginHeader and
 * closed with the position it returned, and CREATOR rebuilds instances.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new StateCreator(6);
    public final int count;
    public final int flags;
    public final int id1;
    public final long id2;
    public final int order;
    public final long timeEnd;
    public final String timeStart;
    public final String title;
    public final int subtitle;

    public ParcelableState(int count, int flags, int id1, long id2, long timeEnd, String timeStart, String title, int subtitle, int order) {
        this.count = count;
        this.flags = flags;
        this.id1 = id1;
        this.id2 = id2;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
        this.title = title;
        this.subtitle = subtitle;
        this.order = order;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPos = CollectionUtil.beginHeader(dest, 20293);
        CollectionUtil.writeInt(dest, 1, this.count);
        // Writes the field this.flags, not the writeToParcel flags argument it shadows.
        CollectionUtil.writeInt(dest, 2, this.flags);
        CollectionUtil.writeInt(dest, 3, this.id1);
        CollectionUtil.writeLong(dest, 4, this.id2);
        CollectionUtil.writeLong(dest, 5, this.timeEnd);
        CollectionUtil.writeString(dest, 6, this.timeStart);
        CollectionUtil.writeString(dest, 7, this.title);
        CollectionUtil.writeInt(dest, 8, this.subtitle);
        // order is the last constructor argument and also the last field written, with id 9.
        CollectionUtil.writeInt(dest, 9, this.order);
        CollectionUtil.finishHeader(dest, headerPos);
    }
}
