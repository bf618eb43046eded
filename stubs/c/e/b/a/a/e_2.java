package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's AdRequest, built from its builder. It carries nothing.
 */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /**
     * Stand-in for AdRequest.Builder.
     */
    public static class a_2 {
        public a_2() {
        }
    }
}
