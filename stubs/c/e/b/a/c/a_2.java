// Stand-in for the binder object-wrapper interface (decompiled name c.e.b.a.c.a_2) read by Util.
package c.e.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.e.b.a.c.a_2";

    /**
     * Binder side of the interface. D0 turns a binder back into an a_2.
     */
    abstract class a_3 extends Binder implements a_2 {
        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a wrapper that only hands back the binder.
         */
        public static a_2 D0(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return new a_2() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
