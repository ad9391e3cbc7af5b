/*
 * Binds to a service at construction and keeps the proxy from createService while it is connected.
 * getBoundService returns null before the connection callback arrives and after a disconnect.
 */
package gmsclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BoundServiceClient implements ServiceConnection {
    private IInterface service;

    public BoundServiceClient(Context context, Intent intent) {
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Runs on the main thread once binding succeeds; the subclass's createService decides the
        // proxy type.
        this.service = createService(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }

    public IInterface getBoundService() {
        return this.service;
    }

    protected abstract IInterface createService(IBinder binder);
}
