// Stand-in (renamed library API): OkHttp's TaskRunner (its companion's logger) under an R8 name.
package app.main

typealias LogSink = okhttp3.internal.concurrent.TaskRunner
