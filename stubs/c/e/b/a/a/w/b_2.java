package c.e.b.a.a.w;

/**
 * Stand-in for the mobile ads SDK's InitializationStatus. It carries nothing.
 */
public interface b_2 {
}
