// Stand-in (renamed library API): OkHttp's Util under its R8 name, d(closeable) = closeQuietly.
package c9;

import java.io.Closeable;

public final class c_2 {
    private c_2() {}

    public static void d(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
