package c8;

/**
 * Holds a shared default instance and an implementation chosen by version.
 */
public abstract class e_2 {
    public static final d_2 f = new d_2();

    public static final a_2 g;
    static {
        // Below version 34 use c_2; otherwise, or when the version is unknown, d8.a_2.
        Integer version = w7.a_2.a;
        // The null check runs before intValue(), so an unknown version cannot throw during class
        // initialization.
        g = version != null && version.intValue() < 34 ? new c_2() : new d8.a_2();
    }

    public e_2() {}

    public e_2(int i) {}
}
