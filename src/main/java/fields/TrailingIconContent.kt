/*
 * Counts characters, so "7" shows 1/2 and an empty field shows 0/2. Reading the state inside the
 * slot keeps the count current while typing.
 */
package fields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import facade.Facade

/** The reference field's supporting text: how many of its two digits are typed. */
class TrailingIconContent(private val state: MutableState<String>, @Suppress("unused") private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = Facade.call(composer as Composer) { Text("${state.value.length}/2") }
}
