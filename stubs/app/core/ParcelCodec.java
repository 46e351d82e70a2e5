// Stands in for play-services parcel helpers: writes an interface as its binder.
package app.core;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelCodec {
    public static void writeInterface(Parcel data, Object value) {
        data.writeStrongBinder(value instanceof IInterface ? ((IInterface) value).asBinder() : null);
    }
}
