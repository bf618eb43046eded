package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's internal singleton that hands out the client factory.
 */
public class dr {
    public static final dr a = new dr();

    public final br c = new br();
}
