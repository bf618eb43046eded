// Stand-in for the emoji library's emoji item (decompiled name e.a.a.n.a_2): holds the emoji text.
package e.a.a.n;

public class a_2 {
    public String c;

    public a_2(String c) {
        this.c = c;
    }

    @Override
    public String toString() {
        return c;
    }
}
