// Stand-in (renamed library API: kotlin's Ref.ObjectRef, named by CoroutineBlock kind 14): hands on to the real one, with the members those lines use.
package kotlin.jvm.internal;

public final class z_2 {
    /** The held value. */
    public Object f;
}
