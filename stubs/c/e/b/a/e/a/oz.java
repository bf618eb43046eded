package c.e.b.a.e.a;

import c.e.b.a.a.u.f;

/**
 * Stand-in for the mobile ads SDK's internal older native ad: a holds its engine.
 */
public class oz implements f {
    public final mz a = new mz();
}
