// Stand-in (renamed library API): work-runtime's SystemJobScheduler under an R8 name.
package app.main

typealias WorkScheduler = androidx.work.impl.background.systemjob.SystemJobScheduler
