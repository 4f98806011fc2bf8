package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ga0;
import com.google.android.gms.internal.ads.ym;

import config.FlagStore;

/** Stand-in for the Mobile Ads SDK's client registry (called members only): the flags and what is registered with it. */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final FlagStore flags = new FlagStore();
    public ga0 listener;
    public ym adapterCreator;

    public void registerListener(ga0 listener) throws RemoteException {
        this.listener = listener;
    }

    public void setAdapterCreator(ym adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }
}
