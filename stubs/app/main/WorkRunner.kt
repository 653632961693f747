// Stand-in (renamed library API): work-runtime's Processor under an R8 name.
package app.main

typealias WorkRunner = androidx.work.impl.Processor
