// Stand-in (renamed library API): a material3 tokens class under its R8 name, read for its class initialisation only.
package s0;

/** Stand-in for a material3 tokens class that AppTheme reads only for its class initialisation: a is a constant. */
public final class a_2 {
    private a_2() {}
    public static final int a = 0;
}
