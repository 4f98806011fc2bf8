package api;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import calls.RemoteCall;
import common.ApiDefinition;
import tasks.Task;

/** Stand-in for Play services' GoogleApi: no Play services here, so every call fails with status 17 (API unavailable). */
public abstract class ApiClientBase {
    /**
     * All arguments are ignored.
     */
    public ApiClientBase(Context context, ApiDefinition api, Options options, ApiSettings settings) {
    }

    public Task execute(int method, RemoteCall call) {
        Task task = new Task();
        task.setException(new ApiException(new Status(17, "API unavailable", null, null)));
        return task;
    }
}
