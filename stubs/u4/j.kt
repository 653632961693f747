// Stand-in (renamed library internal WorkManager's CoroutineWorker, named by CoroutineBlock kind 21): only the members those lines use; the app never runs them.
package u4

abstract class j {
    abstract val f: Future

    interface Future {
        /** i = set */
        fun i(value: Any?): Boolean
    }
}
