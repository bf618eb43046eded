package c.e.b.a.e.a;

import c.e.b.a.a.a0.b_2;

/**
 * Stand-in for the mobile ads SDK's internal native ad: the plain test ad, with no icon (c_4 is
 * null) and empty media content. destroyed records that a() was called.
 */
public class v80 extends b_2 {
    public u80 c_4;
    public boolean destroyed;
    private final Object mediaContent = new Object();

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String b() {
        return "This is a test ad.";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Test ad";
    }

    @Override
    public Object e() {
        return mediaContent;
    }
}
