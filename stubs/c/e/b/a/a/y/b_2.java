package c.e.b.a.a.y;

import c.e.b.a.a.k;

/**
 * Stand-in for the mobile ads SDK's InterstitialAdLoadCallback. Subclasses override only what they
 * need.
 */
public abstract class b_2 {
    /**
     * The interstitial loaded; ad is a y.a_2.
     */
    public void b(Object ad) {
    }

    /**
     * The interstitial failed to load.
     */
    public void a(k error) {
    }
}
