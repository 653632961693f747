// Stand-in (renamed library API: kotlin's Function4 (a suspend three-argument lambda), named by CoroutineBlock kind 16 and the screens): hands on to the real one, with the members those lines use.
package z7;

public interface g_2 {
    /** b = invoke; a suspend lambda's fourth argument is its continuation. */
    Object b(Object p1, Object p2, Object p3, Object p4);
}
