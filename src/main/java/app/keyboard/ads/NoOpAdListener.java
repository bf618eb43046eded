/*
 * A shared instance whose a does nothing with the status it gets. It only reads App.INITIAL_VALUE
 * into a local.
 */
package app.keyboard.ads;

import com.Melrivex.Rtkeybrd.App;

public final class NoOpAdListener implements c.e.b.a.a.w.c_2 {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void a(c.e.b.a.a.w.b_2 status) {
        int i = App.INITIAL_VALUE;
    }
}
