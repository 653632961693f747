// Stand-in (renamed library API): work-runtime's WorkLauncherImpl under an R8 name.
package app.main

typealias ExecutionCallback = androidx.work.impl.WorkLauncherImpl
