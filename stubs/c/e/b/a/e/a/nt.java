package c.e.b.a.e.a;

import java.util.HashSet;

/**
 * Stand-in for the mobile ads SDK's internal ad request builder. d holds the test device ids.
 */
public class nt {
    public final HashSet d = new HashSet();
}
