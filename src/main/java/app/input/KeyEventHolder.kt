/*
 * Wraps an Android KeyEvent so that equality and hashing delegate to the event, and toString
 * labels it nativeKeyEvent.
 */
package app.input

import android.view.KeyEvent

class KeyEventHolder(
    val event: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyEventHolder) return false
        return event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$event)"
    }
}
