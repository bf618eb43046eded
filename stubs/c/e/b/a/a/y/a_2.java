package c.e.b.a.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.a.a.e_2;
import c.e.b.a.a.j;
import c.e.b.a.a.k;
import c.e.b.a.a.m;

/**
 * Stand-in for the mobile ads SDK's InterstitialAd. Loading answers on the main looper; showing
 * reports "shown" and then "dismissed" to the full-screen callback, with no real screen.
 */
public class a_2 {
    private j callback;

    private a_2() {
    }

    /**
     * Loads an interstitial and answers the callback on the main looper: b(ad) on success, a(error)
     * while m.setFailLoads(true) is in effect.
     */
    public static void a(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (m.loadsFail()) {
                    loadCallback.a(k.noFill());
                } else {
                    loadCallback.b(new a_2());
                }
            }
        });
    }

    /**
     * Sets the full-screen content callback.
     */
    public void b(j callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad. The callback is looked up when the posted show runs, so one set right after
     * this call is still told.
     */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                j current = callback;
                if (current != null) {
                    current.c();
                    current.a();
                }
            }
        });
    }
}
