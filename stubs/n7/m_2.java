// Stand-in: Kotlin's list functions (kotlin.collections.CollectionsKt__CollectionsKt) under their renamed name n7.m_2; hands on to the real one.
package n7;

import java.util.List;

public final class m_2 {
    private m_2() {}
    /** j0(elements) = listOf(*elements) */
    public static <T> List<T> j0(T[] elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
}
