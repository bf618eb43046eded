package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's AdListener. Subclasses override only what they need.
 */
public abstract class c_2 {
    /**
     * Called when an ad failed to load.
     */
    public void d(k error) {
    }
}
