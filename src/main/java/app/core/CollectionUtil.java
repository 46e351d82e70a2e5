package app.core;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import calculator.vaultkd.R;

/**
 * Shared helpers: view lookup inside a layout, null checks, and the field-tagged parcel format
 * (each field a header of id and size, then its value; an object header wraps the fields).
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The view with the given id among the descendants of root, or null. */
    public static View findChild(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    public static View findChildViewById(View root, int id) {
        return findChild(root, id);
    }

    /** The ad banner of a screen: a banner with the app's banner unit, put into its container and loaded. */
    public static void showBanner(Activity activity, Object container) {
        BannerView banner = new BannerView(activity);
        banner.setAdUnitId(activity.getString(R.string.banner_id));
        ((ViewGroup) container).addView(banner);
        banner.loadAd(new AdRequest(new SharedCallback(17)));
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    /** What an atomic operation's prepare step returns when its condition does not hold. */
    public static final Marker CONDITION_FALSE = new Marker() {
    };

    /** A future already completed with the given value. */
    public static FutureContext immediateResult(Object value) {
        FutureContext future = new FutureContext();
        future.set(value);
        return future;
    }

    public static <T> T checkStateNotNull(T value) {
        if (value == null) throw new IllegalStateException();
        return value;
    }

    /** Starts an object: writes its header and a size to fill in later; returns where it starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    /** Fills in the size of the object that starts at start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(size);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }
}
