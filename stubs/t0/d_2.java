// Stand-in (renamed library API): R8-merged runtime statics (updateChangedFlags, Updater.set, collectAsState).
package t0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import facade.Casts;
import facade.StateView;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Objects;

/**
 * Stand-in for R8-merged runtime statics (RecomposeScopeImplKt, Updater, SnapshotStateKt). Java, because
 * updateChangedFlags is published only for compiled code, which Kotlin sources cannot name.
 */
public final class d_2 {
    private d_2() {}

    /** V(flags) = updateChangedFlags(flags) */
    public static int V(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** R(value, composer, setter) = Updater.set: stores the value and applies it to the node when inserting or changed. */
    public static <T, V> void R(V value, Composer composer, Function2<T, V, Unit> setter) {
        Composer c = o_2.unwrap(composer);
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    /**
     * u(flow, initial, context, composer, changed, default) = flow.collectAsState(initial, context) (default bit 1 = no
     * context). The state is the producer's MutableState, which is what the callers keep it as.
     */
    @SuppressWarnings("unchecked")
    public static androidx.compose.runtime.MutableState<Object> u(kotlinx.coroutines.flow.Flow<?> flow, Object initial,
            kotlin.coroutines.CoroutineContext context, Composer composer, int changed, int defaults) {
        kotlin.coroutines.CoroutineContext ctx = (defaults & 2) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // The caller's changed bits are ignored and 0 is passed instead, so the runtime compares
        // flow, initial and context itself.
        return (androidx.compose.runtime.MutableState<Object>) (Object) SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.Flow<Object>) flow, initial, ctx, o_2.unwrap(composer), 0, 0);
    }

    /** K(value, policy) = mutableStateOf(value, policy) */
    public static <T> androidx.compose.runtime.MutableState<T> K(T value, androidx.compose.runtime.SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** S(block) = snapshotFlow(block), collected through n8.g_2's b. */
    public static n8.g_2 S(kotlin.jvm.functions.Function0<?> block) {
        return n8.g_2.of(Casts.unchecked(SnapshotStateKt.snapshotFlow(block)));
    }

    /** v(flow, composer) = flow.collectAsState(), read by its callers through getValue(). */
    public static <T> StateView<T> v(StateFlow<? extends T> flow, Composer composer) {
        return new StateView<>(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, o_2.unwrap(composer), 0, 0));
    }
}
