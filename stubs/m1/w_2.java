// Stand-in (renamed library API): ui-graphics Color.Companion under its R8 name, c = Color.White, d = Color.Red.
package m1;

/** Stand-in for the R8 name of Color.Companion: c = Color.White, d = Color.Red, as packed Color values (long). */
public final class w_2 {
    private w_2() {}
    public static final long d = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF0000L);
    public static final long c = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
}
