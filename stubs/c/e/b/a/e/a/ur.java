package c.e.b.a.e.a;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mobile ads SDK's internal native ad loader builder.
 */
public class ur {
    private final List<x80> nativeListeners = new ArrayList<>();
    private final List<uz> olderNativeListeners = new ArrayList<>();
    private up adListener;

    /**
     * Adds a native ad on-loaded listener.
     */
    public void P0(x80 listener) throws RemoteException {
        nativeListeners.add(listener);
    }

    /**
     * Adds an older native ad on-loaded listener.
     */
    public void P0(uz listener) throws RemoteException {
        olderNativeListeners.add(listener);
    }

    /**
     * Sets the ad listener.
     */
    public void Y0(up listener) throws RemoteException {
        adListener = listener;
    }

    /**
     * Builds the loader.
     */
    public bu b() throws RemoteException {
        return new bu(nativeListeners, olderNativeListeners, adListener);
    }
}
