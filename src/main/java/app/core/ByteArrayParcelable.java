/*
 * Parcelable holding an int and a byte array. writeToParcel opens an object header, writes the int
 * as field 1 and the bytes as field 2, then closes the header at the recorded start. CREATOR is a
 * ParcelCreator built with argument 15.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable extends SafeParcelableBase {

    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ParcelCreator(15);
    public final int value;
    public final byte[] data;

    public ByteArrayParcelable(int value, byte[] data) {
        this.value = value;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = CollectionUtil.beginObjectHeader(parcel, 20293);
        CollectionUtil.writeInt(parcel, 1, this.value);
        CollectionUtil.writeByteArray(parcel, 2, this.data);
        // finishObjectHeader needs the start position that beginObjectHeader returned, so both
        // field writes must sit between these two calls.
        CollectionUtil.finishObjectHeader(parcel, headerStart);
    }
}
