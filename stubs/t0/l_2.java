// Stand-in (renamed library API): runtime Composer.Companion under its R8 name, a = Composer.Empty.
package t0;

/** Stand-in for the R8 name of Composer.Companion: a = Composer.Empty, the marker of an empty remembered slot. */
public final class l_2 {
    private l_2() {}
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
