/*
 * A protobuf-lite message on Tink's shaded runtime that holds two int fields, a key size and a
 * version. The static initializer creates the default instance and registers it with a0_2.t.
 * newBuilder and parseFrom both go through that instance. The runtime calls i with an operation
 * code, and i answers with the schema info, a new instance, a builder, the default instance or a
 * lazily created parser.
 */
package app.torrevo;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.a1_2;
import com.google.crypto.tink.shaded.protobuf.e1_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.j;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.z_2;

public final class KeyFormat extends a0_2 {
    private int version_;
    private int keySize_;

    /**
     * Field number for the "key_size" field.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;

    /**
     * Field number for the "version" field.
     */
    public static final int VERSION_FIELD_NUMBER = 3;

    private static final KeyFormat DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new KeyFormat();
        // DEFAULT_INSTANCE must be assigned before this call, because the registered object is the
        // one that newBuilder and parseFrom use.
        a0_2.t(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public static void setKeySize(KeyFormat keyFormat, int n) {
        keyFormat.keySize_ = n;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeyFormat parseFrom(j data, s_2 extensionRegistryLite) throws g0_2 {
        return (KeyFormat) a0_2.r(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    @Override // com.google.crypto.tink.shaded.protobuf.a0_2
    public final Object i(int n) {
        // The index from s.g_2.b selects the answer. Any index outside 0 to 6 throws
        // UnsupportedOperationException.
        switch (s.g_2.b(n)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime matches these backing-field names by name, keySize_ and then
                // version_, so renaming either field means changing these strings too.
                return new e1_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is read again under the class lock, so concurrent
                // first calls create only one z_2 parser.
                a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new z_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * volatile ensures that a parser stored under the lock is fully visible to threads that read
     * it without the lock.
     */
    private static volatile a1_2 PARSER;

    public final int getKeySize() {
        return this.keySize_;
    }
}
