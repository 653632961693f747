/*
 * Exposes a held context through i(), and close looks up the t_2.g entry and calls c(null) on it
 * when one is present.
 */
package app.coroutines

import k8.t_2
import k8.w_2
import k8.z0_2
import q7.i_2

class CloseableCoroutineScope(val context: i_2) : AutoCloseable, w_2 {

    override fun i(): i_2 = context

    override fun close() {
        (context.get(t_2.g) as z0_2?)?.c(null)
    }
}
