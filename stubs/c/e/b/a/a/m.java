package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK's static entry points: the null check and the initialisation.
 * It also holds the one test switch that makes every ad load fail.
 */
public class m {
    /**
     * Set once j() has been called.
     */
    public static boolean initialized;

    private static boolean failLoads;

    /**
     * Throws a NullPointerException with the given message when x is null.
     */
    public static void f(Object x, String message) {
        if (x == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Initialises the stand-in and reports an (empty) status to the listener on the main looper.
     */
    public static void j(Context context, final c.e.b.a.a.w.c_2 listener) {
        initialized = true;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new c.e.b.a.a.w.b_2() {
                });
            }
        });
    }

    /**
     * Test switch: while set, every native, interstitial and banner load fails with no fill.
     */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    public static boolean loadsFail() {
        return failLoads;
    }
}
