/*
 * Result binder for location calls that behaves exactly like its base callback.
 */
package location;

import playapi.ApiResultCallback;

import tasks.TaskCompletion;

public final class StatusCallback extends ApiResultCallback {
    public StatusCallback(int kind, TaskCompletion completion) {
        super(kind, completion);
    }
}
