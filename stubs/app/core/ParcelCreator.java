// Stands in for play-services safe-parcel creators, chosen by mode: 15 ByteArrayParcelable,
// 9 SafeParcelData. read() reads back the field-tagged format that CollectionUtil writes.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int mode;

    public ParcelCreator(int mode) {
        this.mode = mode;
    }

    /**
     * Reads one object; types has a letter per field id from 1 (i int, z boolean, l long,
     * s String, b byte[]). Missing fields stay 0, false or null; unknown ids are skipped.
     */
    public static Object[] read(Parcel in, String types) {
        Object[] values = new Object[types.length()];
        for (int i = 0; i < values.length; i++) {
            char type = types.charAt(i);
            values[i] = type == 'i' ? (Object) 0 : type == 'z' ? (Object) false : type == 'l' ? (Object) 0L : null;
        }
        in.readInt();
        int size = in.readInt();
        int end = in.dataPosition() + size;
        while (in.dataPosition() < end) {
            int id = in.readInt() & 0xFFFF;
            int length = in.readInt();
            int next = in.dataPosition() + length;
            char type = id >= 1 && id <= values.length ? types.charAt(id - 1) : '-';
            if (type == 'i') values[id - 1] = in.readInt();
            else if (type == 'z') values[id - 1] = in.readInt() != 0;
            else if (type == 'l') values[id - 1] = in.readLong();
            else if (type == 's') values[id - 1] = in.readString();
            else if (type == 'b') values[id - 1] = in.createByteArray();
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return values;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (mode == 15) {
            Object[] v = read(in, "ib");
            return new ByteArrayParcelable((Integer) v[0], (byte[]) v[1]);
        }
        Object[] v = read(in, "izzii");
        return new SafeParcelData((Integer) v[0], (Boolean) v[1], (Boolean) v[2], (Integer) v[3], (Integer) v[4]);
    }

    @Override
    public Object[] newArray(int size) {
        return mode == 15 ? new ByteArrayParcelable[size] : new SafeParcelData[size];
    }
}
