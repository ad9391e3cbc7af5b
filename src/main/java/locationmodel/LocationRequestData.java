/*
 * Parcelable location request made of a priority and an interval in milliseconds. writeToParcel
 * and CREATOR must keep the same field order, int then long, or the reads will misalign.
 */
package locationmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestData implements Parcelable {
    public static final Creator<LocationRequestData> CREATOR = new Creator<LocationRequestData>() {
        @Override
        public LocationRequestData createFromParcel(Parcel in) {
            return new LocationRequestData(in.readInt(), in.readLong());
        }

        @Override
        public LocationRequestData[] newArray(int size) {
            return new LocationRequestData[size];
        }
    };

    public final int priority;
    public final long intervalMillis;

    public LocationRequestData(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.priority);
        dest.writeLong(this.intervalMillis);
    }
}
