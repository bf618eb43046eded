package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's internal client factory. It holds nothing.
 */
public class br {
}
