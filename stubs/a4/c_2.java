// Stand-in for Play services' API base: without Play services there is no binding, so a call
// runs at once and its task holds the outcome.
package a4;

import android.content.Context;

import b4.k_2;

import u4.g_2;

public class c_2<O> {
    public c_2(Context context, a4.a_2<O> api, O options, a_2 settings) {
    }

    protected <T> g_2<T> c(int method, k_2<?, T> call) {
        g_2<T> task = new g_2<>(call);
        try {
            task.result = call.a.call();
        } catch (Exception e) {
            task.exception = e;
        }
        task.complete = true;
        return task;
    }

    // Settings; b is the default.
    public static class a_2 {
        public static final a_2 b = new a_2();
    }
}
