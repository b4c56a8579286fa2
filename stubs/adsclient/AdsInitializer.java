// Stand-in for the ads SDK's initialisation manager (renamed): sets itself up in process, no network.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.iu;

public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();
    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Client client;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void ensureClient(Context context) {
        synchronized (clientLock) {
            if (client == null) client = new Client();
        }
    }

    /** Completes the initialisation, marks it done and tells the listener. */
    public void initializeNow(Context context) {
        ensureClient(context);
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        InitializationCallback listener = client.listener;
        if (listener != null) listener.onInitializationComplete();
    }

    public static final class Client {
        volatile InitializationCallback listener;

        public void setInitializationListener(InitializationCallback listener) throws RemoteException {
            this.listener = listener;
        }

        /** The stand-in has no mediation adapters to create. */
        public void setAdapterCreator(iu adapterCreator) throws RemoteException {
        }
    }
}
