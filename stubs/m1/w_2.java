// Stand-in (renamed library API): ui-graphics Color.Companion under its R8 name (named colours and copy(alpha)).
package m1;

/**
 * Stand-in for the R8 name of Color.Companion, colours as the packed Color value (long): b = Black, c = White, d = Red,
 * f = Transparent; b(alpha, color) = color.copy(alpha = alpha). An instance boxes a packed colour in a.
 */
public final class w_2 {
    private w_2() { this.a = 0L; }

    public final long a;

    public w_2(long value) { this.a = value; }

    public static final long b = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    public static final long c = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    public static final long d = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF0000L);
    public static final long f = androidx.compose.ui.graphics.ColorKt.Color(0x00000000L);

    public static long b(float alpha, long color) { return facade.Facade.withAlpha(color, alpha); }
}
