package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's internal ad request, built from an nt. It carries nothing.
 */
public class ot {
    public ot(nt builder) {
    }
}
