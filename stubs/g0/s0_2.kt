// Stand-in (renamed library API): foundation KeyboardOptions under its R8 name: new s0_2(keyboardType, $default) holds the real one.
package g0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** R8 kept keyboardType only (the mask, 123, leaves it given); 4 = Phone, 6 = Email, as KeyboardType's values. */
class s0_2(keyboardType: Int, default: Int) {
    /**
     * The default mask is ignored, and ints outside 2..9 give KeyboardType.Text.
     */
    @JvmField val real = KeyboardOptions(keyboardType = when (keyboardType) {
        2 -> KeyboardType.Ascii; 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; 5 -> KeyboardType.Uri
        6 -> KeyboardType.Email; 7 -> KeyboardType.Password; 8 -> KeyboardType.NumberPassword; 9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    })
}
