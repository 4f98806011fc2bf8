/*
 * Configures a ServiceClient for the AppSet binder service: its interface descriptor, start
 * action, feature list and minimum APK version, and the fact that it needs Play services.
 * createServiceInterface turns a connected binder into an IInterface.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ClientCallback;
import api.ClientErrorListener;

import appsetapi.AppSetFeatures;

import feature.Feature;

import service.ClientConfig;
import service.ServiceClient;

public final class AppSetServiceClient extends ServiceClient {
    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // The descriptor is the same string that getServiceDescriptor returns.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A local interface of the proxy type is reused as it is. Any other result, including
        // null, leads to a new proxy wrapping the binder.
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getFeatures() {
        return AppSetFeatures.ALL;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresPlayServices() {
        return true;
    }

    public AppSetServiceClient(Context context, Looper looper, int id, ClientConfig config, ClientCallback callback, ClientErrorListener listener) {
        super(context, looper, id, config, callback, listener);
    }
}
