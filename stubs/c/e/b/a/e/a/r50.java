package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's internal mediation adapter creator. It holds nothing.
 */
public class r50 {
    public r50() {
    }
}
