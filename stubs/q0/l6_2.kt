// Stand-in (renamed library API): material3 Typography under its R8 name.
package q0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import facade.Mask
import n2.i0_2

/**
 * Stand-in for the R8 name of material3 Typography. R8 removed the 4 parameters every caller left at their default; the
 * $default mask keeps the original 15 positions: displayLarge 0, displayMedium 1, displaySmall 2, headlineLarge 3,
 * headlineMedium 4, headlineSmall 5, titleLarge 6, titleMedium 7, titleSmall 8, bodyLarge 9, bodyMedium 10,
 * bodySmall 11, labelLarge 12, labelMedium 13, labelSmall 14. The 11 styles given fill, in order, the positions whose
 * bit is clear.
 */
class l6_2(s0: i0_2, s1: i0_2, s2: i0_2, s3: i0_2, s4: i0_2, s5: i0_2, s6: i0_2, s7: i0_2, s8: i0_2, s9: i0_2, s10: i0_2,
           default: Int) {
    @JvmField val real: Typography

    init {
        val d = Mask(default)
        val given = listOf(s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10).map { it.real }.iterator()
        val base = Typography()
        // Each clear bit takes the next given style in order. A mask that clears more than eleven
        // positions throws NoSuchElementException, and one that clears fewer leaves the last
        // styles unused.
        fun pick(i: Int, fallback: TextStyle) = if (d[i]) fallback else given.next()
        real = Typography(
            displayLarge = pick(0, base.displayLarge), displayMedium = pick(1, base.displayMedium),
            displaySmall = pick(2, base.displaySmall), headlineLarge = pick(3, base.headlineLarge),
            headlineMedium = pick(4, base.headlineMedium), headlineSmall = pick(5, base.headlineSmall),
            titleLarge = pick(6, base.titleLarge), titleMedium = pick(7, base.titleMedium), titleSmall = pick(8, base.titleSmall),
            bodyLarge = pick(9, base.bodyLarge), bodyMedium = pick(10, base.bodyMedium), bodySmall = pick(11, base.bodySmall),
            labelLarge = pick(12, base.labelLarge), labelMedium = pick(13, base.labelMedium), labelSmall = pick(14, base.labelSmall),
        )
    }

    /** l = bodySmall (the twelfth style in Typography's declaration order) */
    @JvmField val l: TextStyle = real.bodySmall
}
