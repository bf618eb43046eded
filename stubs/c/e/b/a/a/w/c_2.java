package c.e.b.a.a.w;

/**
 * Stand-in for the mobile ads SDK's OnInitializationCompleteListener.
 */
public interface c_2 {
    void a(b_2 status);
}
