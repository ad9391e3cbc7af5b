/*
 * Binder proxy fixed to the location service descriptor, which it stamps on every request parcel.
 */
package location;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class LocationServiceProxy extends BaseBinderProxy {
    public static final String DESCRIPTOR = "location.ILocationService";

    public LocationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
