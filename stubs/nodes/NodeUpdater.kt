// Stand-in (renamed library API): runtime Updater.set under the readable rename nodes.NodeUpdater.set.
package nodes

import androidx.compose.runtime.Composer

object NodeUpdater {
    @JvmStatic fun <T, V> set(value: V, composer: Composer, setter: Function2<T, V, Unit>) = t0.d_2.R(value, composer, setter)
}
