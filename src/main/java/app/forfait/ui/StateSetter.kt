/*
 * Acts as a one-argument callback that writes into a shared MutableState, with kind choosing how
 * the incoming value is cast or changed. Kinds 0 and 12 filter a String, kinds 2, 8 and 9 flip the
 * stored Boolean and ignore the argument, and kinds 3 and 4 toggle a selected index. Kind 11
 * stores a Boolean, kind 13 stores a LazyLayoutItemProvider, and all other kinds store the String
 * as given.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.forfait.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableState

class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) { when (kind) {
        0 -> {
            // "-1a2" becomes "-12".
            state.value = (p1 as String).filter { it.isDigit() || it == '-' }
        }

        1 -> {
            state.value = p1 as String
        }

        2 -> {
            state.value = (state.value as Boolean).not()
        }

        3 -> {
            // Passing the stored index again clears it to -1: with state 2, argument 2 gives -1
            // and argument 5 gives 5.
            state.value = if ((state.value as Int) == (p1 as Int)) -1 else p1
        }

        4 -> {
            state.value = if ((state.value as Int) == (p1 as Int)) -1 else p1
        }

        5 -> {
            state.value = p1 as String
        }

        6 -> {
            state.value = p1 as String
        }

        7 -> {
            state.value = p1 as String
        }

        8 -> {
            state.value = (state.value as Boolean).not()
        }

        9 -> {
            state.value = (state.value as Boolean).not()
        }

        10 -> {
            state.value = p1 as String
        }

        11 -> {
            state.value = p1 as Boolean
        }

        12 -> {
            state.value = (p1 as String).filter { it.isDigit() }
        }

        13 -> {
            state.value = p1 as LazyLayoutItemProvider
        }

        else -> {
            state.value = p1 as String
        }
    } }
}
