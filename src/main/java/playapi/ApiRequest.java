/*
 * Parcelable request that carries a Bundle of arguments, written and read as a single bundle so
 * both sides stay in step.
 */
package playapi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ApiRequest implements Parcelable {
    public static final Creator<ApiRequest> CREATOR = new Creator<ApiRequest>() {
        @Override
        public ApiRequest createFromParcel(Parcel in) {
            return new ApiRequest(in.readBundle());
        }

        @Override
        public ApiRequest[] newArray(int size) {
            return new ApiRequest[size];
        }
    };

    public final Bundle arguments;

    public ApiRequest(Bundle arguments) {
        this.arguments = arguments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null bundle is written as a null marker and reads back as null.
        dest.writeBundle(this.arguments);
    }
}
