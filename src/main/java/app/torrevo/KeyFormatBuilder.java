/*
 * Builder for KeyFormat messages on the shaded protobuf runtime, created by KeyFormat with its
 * default instance. a returns the message held in the inherited field f, and clone delegates to
 * the inherited d_4.
 */
package app.torrevo;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.u0_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

public final class KeyFormatBuilder
        extends y_2
        implements u0_2 {

    public KeyFormatBuilder(a0_2 a0) {
        super(a0);
    }

    @Override
    public final a0_2 a() {
        return f;
    }

    @Override
    public final Object clone() {
        return d_4();
    }
}
