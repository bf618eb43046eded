package c.e.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the mobile ads SDK's internal engine behind an older native ad. destroyed records
 * that p() was called.
 */
public class mz {
    public boolean destroyed;

    /**
     * Destroys the ad.
     */
    public void p() throws RemoteException {
        destroyed = true;
    }
}
