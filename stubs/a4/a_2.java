// Stand-in for Play services' API descriptor, with its client builder, client type and key.
package a4;

import android.content.Context;
import android.os.Looper;

public class a_2<O> {
    public a_2(String name, a_3 builder, f_2 key) {
    }

    public abstract static class a_3 {
        public abstract e_2 b(Context context, Looper looper, c4.c_2 settings, Object options, b4.c_2 callbacks, b4.i_2 failedListener);
    }

    public interface e_2 {
    }

    public static class f_2<C> {
    }
}
