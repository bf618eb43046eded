// Stand-in for the emoji library class (decompiled name e.a.a.b_2) that holds the emoji-tapped
// listener interface.
package e.a.a;

public class b_2 {
    /**
     * Called with the emoji that was tapped.
     */
    public interface b_3 {
        void a(e.a.a.n.a_2 emoji);
    }
}
