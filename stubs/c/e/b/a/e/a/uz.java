package c.e.b.a.e.a;

import c.e.b.a.a.u.f;

/**
 * Stand-in for the mobile ads SDK's internal wrapper of an older native ad on-loaded listener.
 */
public class uz {
    public final f.a_2 a;

    public uz(f.a_2 listener) {
        this.a = listener;
    }
}
