/*
 * Writes a nullable Parcelable as an int presence flag, 0 for null and 1 otherwise, followed by
 * the object's own fields.
 */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
