package c.e.b.a.a.u;

/**
 * Stand-in for the mobile ads SDK's older native ad type (UnifiedNativeAd).
 */
public interface f {
    /**
     * Stand-in for its on-loaded listener.
     */
    interface a_2 {
        void a(f ad);
    }
}
