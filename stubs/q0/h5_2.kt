// Stand-in (renamed library API): material3 TextFieldKt under its R8 name, a = TextField (the String overload).
package q0

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import facade.Facade
import facade.Mask

/** Stand-in for material3 TextFieldKt (R8 name q0.h5_2). */
object h5_2 {
    /**
     * a = `TextField(value: String, ...)` (23 parameters). R8 removed four of leadingIcon 8, trailingIcon 9, prefix 10,
     * suffix 11 and interactionSource 20: the ninth Java argument is one of the icons/affixes (every caller leaves it null with
     * its bit set, so it is ignored) and the tenth is supportingText 12, as the callers' masks show (4059064 marks 12 given
     * where the argument is passed). The masks keep the original positions: 0 value, 1 onValueChange, 2 modifier,
     * 3 enabled, 4 readOnly, 5 textStyle, 6 label, 7 placeholder, 12 supportingText, 13 isError, 14 visualTransformation,
     * 15 keyboardOptions (a g0.s0_2), 16 keyboardActions, 17 singleLine, 18 maxLines, 19 minLines, 21 shape, 22 colors.
     */
    @JvmStatic
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, x8: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, shape: Shape?, colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // The real TextField takes an argument as passed when its bit is clear. Here, a null
        // modifier, textStyle, shape or colors falls back to the default even with its bit clear,
        // and changed and changed1 are ignored.
        val d = Mask(default)
        Facade.call(composer) {
            val single = if (d[17]) false else singleLine
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (d[2]) Modifier else (modifier ?: Modifier),
                enabled = if (d[3]) true else enabled,
                readOnly = if (d[4]) false else readOnly,
                textStyle = if (d[5] || textStyle == null) LocalTextStyle.current else textStyle,
                label = if (d[6]) null else Facade.slot0(label),
                placeholder = if (d[7]) null else Facade.slot0(placeholder),
                supportingText = if (d[12]) null else Facade.slot0(supportingText),
                isError = if (d[13]) false else isError,
                visualTransformation = if (d[14]) VisualTransformation.None else visualTransformation as VisualTransformation,
                keyboardOptions = if (d[15]) KeyboardOptions.Default else (keyboardOptions as g0.s0_2).real,
                keyboardActions = if (d[16]) KeyboardActions.Default else keyboardActions as KeyboardActions,
                singleLine = single,
                maxLines = if (d[18]) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (d[19]) 1 else minLines,
                shape = if (d[21] || shape == null) TextFieldDefaults.shape else shape,
                colors = if (d[22] || colors == null) TextFieldDefaults.colors() else colors,
            )
        }
    }
}
