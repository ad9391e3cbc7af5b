/*
 * Binder proxy fixed to the API service descriptor, which it stamps on every request parcel.
 */
package playapi;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class ApiServiceProxy extends BaseBinderProxy {
    public static final String DESCRIPTOR = "playapi.IApiService";

    public ApiServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
