/*
 * Runs one of two jobs chosen by kind. Kinds 0, 1 and 2 each cast target to a one-argument
 * function and call it with the source entity's operator id. Any other kind reads from the r_2
 * peer and reports how reading ended to the n_2 source as a pair of codes. On every path it closes
 * the peer quietly before returning or rethrowing.
 */
package app.forfait.ui;

import com.cysarel.renlavio.data.local.entity.OperatorEntity;

import i9.n_2;
import i9.r_2;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0-2 pass the operator id to a callback; kind 3 reads frames
 * from a reader until it is exhausted and then closes the connection.
 */
public final class DispatchTask implements Function0 {
    /**
     * Both fields are typed as Object because the two constructors store different types here, and
     * invoke casts them back according to kind.
     */
    public final Object source;
    public final Object target;

    public final int kind;

    public DispatchTask(Function1 target, OperatorEntity source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 onClick = (Function1) target;
                OperatorEntity entity = (OperatorEntity) source;
                onClick.invoke(entity.getOperatorId());
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onClick = (Function1) target;
                OperatorEntity entity = (OperatorEntity) source;
                onClick.invoke(entity.getOperatorId());
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onClick = (Function1) target;
                OperatorEntity entity = (OperatorEntity) source;
                onClick.invoke(entity.getOperatorId());
                return Unit.INSTANCE;
            }
            default: {
        n_2 original = (n_2) source;
        r_2 peer = (r_2) target;
        try {
            // The first call passes true and must succeed. A false result becomes an IOException,
            // which the catch below reports with codes 2, 2 before closing the peer.
            if (!peer.b(true, this)) {
                throw new java.io.IOException(
                        "Required SETTINGS preface not received");
            }
            do {

            } while (peer.b(false, this));
        } catch (IOException e) {
            original.b(2, 2, e);
            okhttp3.internal.Util.closeQuietly(peer);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // This catches anything that is not an IOException, reports codes 3, 3 with no cause,
            // closes the peer and rethrows the original.
            original.b(3, 3, null);
            okhttp3.internal.Util.closeQuietly(peer);
            throw th;
        }
        // Reached only when a call with false returns false, and reported with codes 1, 9.
        original.b(1, 9, null);
        okhttp3.internal.Util.closeQuietly(peer);
        return Unit.INSTANCE;
            }
        }
    }

    public DispatchTask(n_2 source, r_2 target) {
        kind = 3;
        this.source = source;
        this.target = target;
    }
}
