// Stand-in (renamed library API): material3 ButtonKt, AlertDialog and CardDefaults members merged by R8 as q0.s3_2.
package q0

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import facade.Facade
import facade.Mask
import t0.o_2

/** Stand-in for the R8 class q0.s3_2, into which R8 merged material3 ButtonKt and CardDefaults members. */
object s3_2 {
    /**
     * b = Button(onClick 0, modifier 1, enabled 2, shape 3, colors 4, elevation 5, border 6, contentPadding 7,
     * interactionSource 8, content 9); R8 dropped one of 5..8, all callers pass null there with the bits set, so the
     * three opaque arguments are ignored in this prototype. content: a Function3<p0_2, o_2, Int, ...> or a b1.a_2.
     */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        x5: Any?, x6: Any?, x7: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        // The real Button uses an argument as passed when its bit is clear. Here, changed is
        // ignored, and a null modifier, shape or colors falls back to its default even with its
        // bit clear.
        val d = Mask(default)
        val body = Facade.rowSlot(content)!!
        Facade.call(composer) {
            Button(
                onClick = { onClick.invoke() },
                modifier = if (d[1]) Modifier else (modifier ?: Modifier),
                enabled = if (d[2]) true else enabled,
                shape = if (d[3] || shape == null) ButtonDefaults.shape else shape,
                colors = if (d[4] || colors == null) ButtonDefaults.buttonColors() else colors,
                content = body,
            )
        }
    }

    /**
     * g = OutlinedButton(onClick 0, modifier 1, enabled 2, shape 3, colors 4, elevation 5, border 6, contentPadding 7,
     * interactionSource 8, content 9); R8 dropped two of 5..8, the two kept arguments are always null with their bits set.
     */
    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        x5: Any?, x6: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        // Null modifier, shape or colors fall back as in b.
        val d = Mask(default)
        val body = Facade.rowSlot(content)!!
        Facade.call(composer) {
            OutlinedButton(
                onClick = { onClick.invoke() },
                modifier = if (d[1]) Modifier else (modifier ?: Modifier),
                enabled = if (d[2]) true else enabled,
                shape = if (d[3] || shape == null) ButtonDefaults.outlinedShape else shape,
                colors = if (d[4] || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
                content = body,
            )
        }
    }

    /**
     * h = TextButton(onClick 0, modifier 1, enabled 2, shape 3, colors 4, elevation 5, border 6, contentPadding 7,
     * interactionSource 8, content 9); R8 dropped three of 5..8, the kept one is always null with its bit set.
     */
    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        x5: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        // Null modifier, shape or colors fall back as in b.
        val d = Mask(default)
        val body = Facade.rowSlot(content)!!
        Facade.call(composer) {
            TextButton(
                onClick = { onClick.invoke() },
                modifier = if (d[1]) Modifier else (modifier ?: Modifier),
                enabled = if (d[2]) true else enabled,
                shape = if (d[3] || shape == null) ButtonDefaults.textShape else shape,
                colors = if (d[4] || colors == null) ButtonDefaults.textButtonColors() else colors,
                content = body,
            )
        }
    }

    /**
     * a = AlertDialog(onDismissRequest 0, confirmButton 1, modifier 2, dismissButton 3, icon 4, title 5, text 6, shape 7,
     * containerColor 8, iconContentColor 9, titleContentColor 10, textContentColor 11, tonalElevation 12, properties 13)
     * (JVM `AlertDialog-Oix01E0`); R8 removed icon, so the fifth Java argument is the title, as the callers' mask (bit 4
     * set, 5 clear) shows.
     */
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: DialogProperties?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val d = Mask(default)
        Facade.call(composer) {
            fun c(i: Int, v: Long, fallback: Color) = if (d[i]) fallback else Color(v.toULong())
            AlertDialog(
                onDismissRequest = { onDismissRequest.invoke() },
                confirmButton = Facade.slot0(confirmButton)!!,
                modifier = if (d[2]) Modifier else (modifier ?: Modifier),
                dismissButton = if (d[3]) null else Facade.slot0(dismissButton),
                title = if (d[5]) null else Facade.slot0(title),
                text = if (d[6]) null else Facade.slot0(text),
                shape = if (d[7] || shape == null) AlertDialogDefaults.shape else shape,
                containerColor = c(8, containerColor, AlertDialogDefaults.containerColor),
                iconContentColor = c(9, iconContentColor, AlertDialogDefaults.iconContentColor),
                titleContentColor = c(10, titleContentColor, AlertDialogDefaults.titleContentColor),
                textContentColor = c(11, textContentColor, AlertDialogDefaults.textContentColor),
                tonalElevation = if (d[12]) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
                properties = if (d[13] || properties == null) DialogProperties() else properties,
            )
        }
    }

    /**
     * i = `CardDefaults.cardColors(containerColor 0, contentColor 1, disabledContainerColor 2, disabledContentColor 3)`
     * (JVM `cardColors-ro_MJ88`); R8 removed the two disabled colours, which every caller leaves at their default.
     */
    @JvmStatic
    fun i(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, default: Int): e0_2 {
        val d = Mask(default)
        return e0_2(Facade.call(composer) {
            // With bit 1 set, contentColor is the default container's content colour.
            // CardDefaults.cardColors would instead default contentColor to contentColorFor the
            // given containerColor.
            val base = CardDefaults.cardColors()
            CardDefaults.cardColors(
                containerColor = if (d[0]) base.containerColor else Color(containerColor.toULong()),
                contentColor = if (d[1]) base.contentColor else Color(contentColor.toULong()),
            )
        })
    }

    /**
     * j = `CardDefaults.cardElevation(defaultElevation 0, pressed 1, focused 2, hovered 3, dragged 4, disabled 5)`
     * (JVM `cardElevation-aqJV_2Y`): R8 kept the $default mask and defaultElevation, and removed the composer, which
     * the real function still needs: it runs on the composition's composer, [o_2.current].
     */
    @JvmStatic
    fun j(default: Int, defaultElevation: Float): f0_2 {
        val d = Mask(default)
        return f0_2(Facade.call(o_2.current!!) {
            if (d[0]) CardDefaults.cardElevation() else CardDefaults.cardElevation(defaultElevation = defaultElevation.dp)
        })
    }
}
