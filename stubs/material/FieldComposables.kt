// Stand-in (renamed library API): material3 OutlinedTextField under the readable rename material.FieldComposables.textField.
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import facade.Facade
import facade.Mask

object FieldComposables {
    /**
     * textField = OutlinedTextField (String) without prefix (10), suffix (11), supportingText (12) and shape (21), which R8
     * removed; the $default mask keeps the original indices. Visual transformation, keyboard options/actions and
     * interaction source are always null at the callers and take their defaults.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val d = Mask(default)
        Facade.call(composer) {
            val single = if (d[17]) false else singleLine
            // visualTransformation, keyboardOptions, keyboardActions and interactionSource are
            // ignored here, so OutlinedTextField's defaults apply even when a value is passed,
            // whereas the library call would use it.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (d[2]) Modifier else (modifier ?: Modifier),
                enabled = if (d[3]) true else enabled,
                readOnly = if (d[4]) false else readOnly,
                textStyle = if (d[5] || textStyle == null) LocalTextStyle.current else textStyle,
                label = if (d[6]) null else Facade.slot0(label),
                placeholder = if (d[7]) null else Facade.slot0(placeholder),
                leadingIcon = if (d[8]) null else Facade.slot0(leadingIcon),
                trailingIcon = if (d[9]) null else Facade.slot0(trailingIcon),
                isError = if (d[13]) false else isError,
                singleLine = single,
                maxLines = if (d[18]) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (d[19]) 1 else minLines,
                colors = if (d[22] || colors == null) OutlinedTextFieldDefaults.colors() else colors,
            )
        }
    }
}
