package c.e.b.a.a.a0;

/**
 * Stand-in for the mobile ads SDK's NativeAd: the texts and media an ad view shows.
 */
public abstract class b_2 {
    /**
     * Destroys the ad.
     */
    public abstract void a();

    /**
     * Body text.
     */
    public abstract String b();

    /**
     * Call-to-action text.
     */
    public abstract String c();

    /**
     * Headline text.
     */
    public abstract String d();

    /**
     * Media content, for MediaView.setMediaContent.
     */
    public abstract Object e();

    /**
     * Stand-in for NativeAd.OnNativeAdLoadedListener.
     */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
