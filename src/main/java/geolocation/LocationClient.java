package geolocation;

import android.content.Context;

import geoerrors.LocationErrorCallback;

public final class LocationClient {
    public final Context context;
    /** The client whose errorCallback is told; a client is its own owner. */
    public LocationClient owner = this;
    public LocationErrorCallback errorCallback;

    public LocationClient(Context context) {
        this.context = context;
    }
}
