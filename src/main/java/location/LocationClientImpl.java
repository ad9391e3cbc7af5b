/*
 * Bound service client whose connection produces a location service proxy over the binder.
 */
package location;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import gmsclient.BoundServiceClient;

public final class LocationClientImpl extends BoundServiceClient {
    public LocationClientImpl(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    protected IInterface createService(IBinder binder) {
        return new LocationServiceProxy(binder);
    }
}
