package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's LoadAdError: the error an ad listener gets when a load fails.
 */
public class k extends a_2 {
    public k(int code, String message) {
        super(code, message);
    }

    /**
     * The error every load reports while m.setFailLoads(true) is in effect.
     */
    public static k noFill() {
        return new k(3, "No fill.");
    }
}
