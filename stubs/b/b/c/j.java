// Stand-in for the AppCompat base activity (decompiled name b.b.c.j) that the screens extend.
package b.b.c;

import android.app.Activity;

public class j extends Activity {
}
