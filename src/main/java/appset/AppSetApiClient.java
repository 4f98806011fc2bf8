/*
 * Client for the AppSet ID API, built on ApiClientBase. getAppSetId first checks service
 * availability against a fixed version. On a result of 0 it describes a remote call with the
 * AppSet ID feature and an AppSetIdRequest runner, then hands it to execute. Otherwise it returns
 * a Task that has already failed with an ApiException.
 */
package appset;

import android.content.Context;

import api.ApiClientBase;
import api.ApiException;
import api.ApiSettings;
import api.Options;

import appsetapi.AppSetFeatures;
import appsetapi.AppSetIdClient;

import builders.ClientBuilder;

import calls.RemoteCall;

import com.google.android.gms.common.api.Status;

import common.ApiDefinition;
import common.ClientKey;

import feature.Availability;
import feature.Feature;

import requests.AppSetIdRequest;

import tasks.Task;

public final class AppSetApiClient extends ApiClientBase implements AppSetIdClient {

    public static final ApiDefinition API = new ApiDefinition("AppSet.API", new ClientBuilder(1), new ClientKey(17));

    public final Context context;
    public final Availability availability;

    public AppSetApiClient(Context context, Availability availability) {
        super(context, API, Options.NONE, ApiSettings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task getAppSetId() {
        Context context = this.context;
        Availability apiAvailabilityCached = this.availability;
        // Any nonzero result from check takes the failure branch. 212800000 matches the minimum
        // APK version that AppSetServiceClient reports.
        if (apiAvailabilityCached.check(context, 212800000) == 0) {
            RemoteCall builder = new RemoteCall();
            Feature feature = AppSetFeatures.ID;
            builder.features = new Feature[]{ feature };
            builder.runner = new AppSetIdRequest(this);
            builder.autoResolve = false;
            builder.methodKey = 27601;

            // A second RemoteCall is built from the first one's features, auto-resolve flag and
            // method key, and that copy is passed to execute.
            return execute(0, new RemoteCall(builder, (Feature[]) builder.features, builder.autoResolve, builder.methodKey));
        } else {
            ApiException obj = new ApiException(new Status(17, null, null, null));
            Task task = new Task();
            task.setException(obj);
            return task;
        }
    }
}
