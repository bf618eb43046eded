package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's FullScreenContentCallback. Subclasses override only what they
 * need.
 */
public abstract class j {
    /**
     * The ad was dismissed.
     */
    public void a() {
    }

    /**
     * The ad failed to show.
     */
    public void b(a_2 error) {
    }

    /**
     * The ad was shown.
     */
    public void c() {
    }
}
