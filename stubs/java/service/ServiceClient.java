package service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ClientCallback;
import api.ClientErrorListener;
import feature.Feature;

/** Stand-in for Play services' GmsClient: the service it binds is described by its subclass; nothing binds here. */
public abstract class ServiceClient {
    public ServiceClient(Context context, Looper looper, int id, ClientConfig config, ClientCallback callback, ClientErrorListener listener) {
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresPlayServices();
}
