// Stand-in (renamed library API): activity ActivityResultContract.SynchronousResult under an R8 name.
package app.result

typealias SyncResult = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
