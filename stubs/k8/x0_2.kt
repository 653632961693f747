// Stand-in (renamed library internal): a kotlinx.coroutines object whose bound reference InputHandler kind 7 calls; d(cause) = cancel with cause.
package k8

fun interface x0_2 {
    fun d(cause: Throwable)
}
