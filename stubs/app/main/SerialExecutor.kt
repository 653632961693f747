// Stand-in (renamed library API): work-runtime's SerialExecutorImpl under an R8 name.
package app.main

typealias SerialExecutor = androidx.work.impl.utils.SerialExecutorImpl
