package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's internal placeholder used when building a loader failed.
 */
public class cu {
    public cu() {
    }
}
