// Stand-in (renamed library API): OkHttp's task-runner Task under an R8 name.
package app.main

typealias LogEntry = okhttp3.internal.concurrent.Task
