// Stand-in (renamed library API): ui ComposeUiNode.Companion under its R8 name (node constructor and setters).
package e2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the R8 name of ComposeUiNode.Companion: b = Constructor, c = SetModifier,
 * d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash. Java, because ComposeUiNode is
 * published only for compiled code; the fields are typed over Object so Kotlin callers need not name it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 {
    private i_2() {}
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> c = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}
