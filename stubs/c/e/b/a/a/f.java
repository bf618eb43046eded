package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's AdSize.
 */
public class f {
    /**
     * The standard 320x50 banner.
     */
    public static final f a = new f(320, 50);

    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
