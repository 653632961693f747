// Facade helper for the stand-ins: calls real composables with an explicit composer, converts slots and packed values.
package facade

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import t0.o_2

/** Bit mask as the Compose compiler writes $default: a set bit i means "parameter i takes its default". */
@JvmInline
value class Mask(val bits: Int) {
    operator fun get(i: Int): Boolean = bits and (1 shl i) != 0
}

object Facade {
    /**
     * Runs a @Composable block from plain (non-@Composable) code, with the explicit composer the caller passed.
     * After the Compose plugin's lowering a `@Composable () -> T` IS a Function2<Composer, Int, T>.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> call(composer: Composer, block: @Composable () -> T): T =
        (block as Function2<Composer, Int, T>).invoke(o_2.unwrap(composer), 0)

    /** Any project slot object (b1.a_2, a raw z7.e_2/Function2, a real ComposableLambda, null) -> `@Composable () -> Unit`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun slot0(x: Any?): (@Composable () -> Unit)? = when (x) {
        null -> null
        is ComposableLambda -> x as @Composable () -> Unit
        else -> b1.a_2(x.javaClass.name.hashCode(), x, false) as @Composable () -> Unit
    }

    /** Same for `RowScope.() -> Unit` slots (Button content): the block receives y.p0_2 and t0.o_2. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rowSlot(x: Any?): (@Composable RowScope.() -> Unit)? = when (x) {
        null -> null
        // NOT `x as @Composable RowScope.() -> Unit`: Kotlin's function-type cast checks the first arity (2) and throws
        is ComposableLambda -> Casts.unchecked(x)
        else -> Casts.unchecked(b1.a_2(x.javaClass.name.hashCode(), x, false))
    }

    /** Same for a slot with any other scope receiver (ExposedDropdownMenuBoxScope.() -> Unit, ...). */
    @JvmStatic
    fun <T> scopeSlot(x: Any): T = Casts.unchecked(if (x is ComposableLambda) x else b1.a_2(x.javaClass.name.hashCode(), x, false))

    /** A TextUnit packed as long (what Java sees) back to a TextUnit, using public API only. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        0x2_0000_0000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    /** TextAlign's constructor is internal: map the int (or an already boxed TextAlign) to the public constants. */
    @JvmStatic
    fun textAlign(x: Any?): TextAlign? = when (x) {
        null -> null
        is TextAlign -> x
        is y2.i_2 -> textAlign(x.a)
        is Int -> when (x) { 1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify
            5 -> TextAlign.Start; 6 -> TextAlign.End; else -> TextAlign.Unspecified }
        else -> error("unknown TextAlign stand-in $x")
    }

    @JvmStatic
    fun textOverflow(x: Int): TextOverflow = when (x) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }

    /** A packed Color with another alpha (Color.copy is name-mangled, so Java stand-ins call this). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** A border argument: null, the app.balance.m_2 holder or a real BorderStroke. */
    @JvmStatic
    fun border(x: Any?): BorderStroke? = if (x is app.balance.m_2) x.real else x as BorderStroke?
}
