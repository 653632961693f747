// Stand-in (renamed library API): WorkManager's Logger under an R8 name in package work.
package work

typealias Logger = androidx.work.Logger
