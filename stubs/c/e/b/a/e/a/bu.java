package c.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import c.e.b.a.a.k;
import c.e.b.a.a.m;

/**
 * Stand-in for the mobile ads SDK's internal native ad loader. Loads are answered on the main
 * looper: each native listener gets a new test ad, or, while m.setFailLoads(true) is in effect, the
 * ad listener gets a no-fill error. A loader built around a cu (building failed) only logs.
 */
public class bu {
    private final boolean broken;
    private final List<x80> nativeListeners;
    private final List<uz> olderNativeListeners;
    private final up adListener;
    private boolean loading;

    /**
     * A loader that failed to build; its loads are only logged.
     */
    public bu(cu error) {
        this.broken = true;
        this.nativeListeners = new ArrayList<>();
        this.olderNativeListeners = new ArrayList<>();
        this.adListener = null;
    }

    bu(List<x80> nativeListeners, List<uz> olderNativeListeners, up adListener) {
        this.broken = false;
        this.nativeListeners = new ArrayList<>(nativeListeners);
        this.olderNativeListeners = new ArrayList<>(olderNativeListeners);
        this.adListener = adListener;
    }

    /**
     * True while a load waits for its answer.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Loads an ad for the request.
     */
    public void Z(ot request) throws RemoteException {
        if (broken) {
            Log.w("Ads", "Ad loader failed to build; the load is ignored.");
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (m.loadsFail()) {
                    if (adListener != null) {
                        adListener.a.d(k.noFill());
                    }
                    return;
                }
                for (x80 listener : nativeListeners) {
                    listener.a.a(new v80());
                }
                for (uz listener : olderNativeListeners) {
                    listener.a.a(new oz());
                }
            }
        });
    }
}
