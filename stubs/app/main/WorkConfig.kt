// Stand-in (renamed library API): WorkManager's Configuration under an R8 name.
package app.main

typealias WorkConfig = androidx.work.Configuration
