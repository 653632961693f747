// Stand-in helper (renamed library API): OkHttp members published only for compiled code (Kotlin-internal), read from Java.
package app.main;

import okhttp3.internal.concurrent.TaskQueue;

public final class OkHttpInternals {
    private OkHttpInternals() {}
    public static String queueName(TaskQueue queue) { return queue.getName$okhttp(); }
}
