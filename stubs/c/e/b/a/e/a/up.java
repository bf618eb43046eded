package c.e.b.a.e.a;

import c.e.b.a.a.c_2;

/**
 * Stand-in for the mobile ads SDK's internal wrapper of an ad listener.
 */
public class up {
    public final c_2 a;

    public up(c_2 listener) {
        this.a = listener;
    }
}
