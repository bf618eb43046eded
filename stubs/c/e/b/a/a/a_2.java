package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's AdError: an error code and a message.
 */
public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message;
    }
}
