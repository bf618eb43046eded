package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's internal wrapper of a native ad on-loaded listener.
 */
public class x80 {
    public final c.e.b.a.a.a0.b_2.c_2 a;

    public x80(c.e.b.a.a.a0.b_2.c_2 listener) {
        this.a = listener;
    }
}
