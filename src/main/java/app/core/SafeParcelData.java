/*
 * Parcelable record of a status code, two flags, a priority and a maximum attempt count.
 * writeToParcel writes them as numbered fields inside a header, opening the header first and
 * closing it with the position returned at the start.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelData extends ParcelableBase {
   public static final Parcelable.Creator<SafeParcelData> CREATOR = new ParcelCreator(9);
   public final int statusCode;
   public final boolean enabled;
   public final boolean locked;
   public final int priority;
   public final int maxAttempts;

   public SafeParcelData(int statusCode, boolean enabled, boolean locked, int priority, int maxAttempts) {
      this.statusCode = statusCode;
      this.enabled = enabled;
      this.locked = locked;
      this.priority = priority;
      this.maxAttempts = maxAttempts;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      // beginHeader returns a position that finishHeader needs, so the two calls must enclose
      // every field write.
      int header = CollectionUtil.beginHeader(parcel, 20293);
      // Fields are numbered 1 to 5, so the reading side must use the same numbers for each value.
      CollectionUtil.writeInt(parcel, 1, this.statusCode);
      CollectionUtil.writeBoolean(parcel, 2, this.enabled);
      CollectionUtil.writeBoolean(parcel, 3, this.locked);
      CollectionUtil.writeInt(parcel, 4, this.priority);
      CollectionUtil.writeInt(parcel, 5, this.maxAttempts);
      CollectionUtil.finishHeader(parcel, header);
   }
}
