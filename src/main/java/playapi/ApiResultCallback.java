/*
 * Local binder that the remote side calls back with an int status. A status of zero completes the
 * task with null; any other status completes it with an IllegalStateException that names the
 * status.
 */
package playapi;

import android.os.Binder;
import android.os.Parcel;

import tasks.TaskCompletion;

public class ApiResultCallback extends Binder {
    public final int kind;
    private final TaskCompletion completion;

    public ApiResultCallback(int kind, TaskCompletion completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            this.completion.set(null);
        } else {
            this.completion.setException(new IllegalStateException("Remote call failed with status " + status));
        }
        // Every transaction code is accepted and read as a status report.
        return true;
    }
}
