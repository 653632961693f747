// Stand-in (renamed library API): OkHttp's TaskQueue name (internal), read through OkHttpInternals.
package app.main

import okhttp3.internal.concurrent.TaskQueue

val TaskQueue.name: String get() = OkHttpInternals.queueName(this)
