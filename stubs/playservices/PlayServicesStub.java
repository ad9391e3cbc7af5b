// Stand-in for the Play-services side of the remote calls: a service binder with one descriptor that
// reads each call as the service does and answers the callback with a status.
package playservices;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import locationmodel.LocationRequestData;

import playapi.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public final class PlayServicesStub extends Binder {
    private final String descriptor;
    public int lastCode;
    public int lastFlags;
    public final List<Object> read = new ArrayList<>();

    public PlayServicesStub(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(this.descriptor);
        this.lastCode = code;
        this.lastFlags = flags;
        this.read.clear();
        if (code == 2) {
            this.read.add(data.readStrongBinder());
            this.read.add(data.readInt() == 0 ? null : ApiRequest.CREATOR.createFromParcel(data));
            this.read.add(data.readStrongBinder());
        } else {
            this.read.add(data.readInt() == 0 ? null : LocationRequestData.CREATOR.createFromParcel(data));
            this.read.add(data.readStrongBinder());
            this.read.add(data.readString());
        }
        Parcel status = Parcel.obtain();
        // The status depends only on whether the request was sent as null; unlike the real
        // service, this stub answers the callback without doing anything the request asks for.
        status.writeInt(this.read.get(code == 2 ? 1 : 0) == null ? 13 : 0);
        ((IBinder) this.read.get(code == 2 ? 0 : 1)).transact(IBinder.FIRST_CALL_TRANSACTION, status, null, IBinder.FLAG_ONEWAY);
        status.recycle();
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
