// Stand-in (renamed library API): OkHttp's TaskQueue under an R8 name; its name is read through OkHttpInternals.
package app.main

typealias LogTag = okhttp3.internal.concurrent.TaskQueue

val LogTag.name: String get() = OkHttpInternals.queueName(this)
