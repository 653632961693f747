/*
 * Groups a list of forfait entities under their operator ids and returns them together with the
 * operator list as an OperatorsAndForfaits. It is a three-argument SuspendLambda: invoke builds a
 * fresh instance, stores the two lists in its fields and runs invokeSuspend at once with Unit, so
 * the body finishes without suspending.
 */
package ussd.ui;

import com.cysarel.renlavio.data.local.entity.ForfaitEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ForfaitGrouping extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List operators;
    public List forfaits;

    public ForfaitGrouping(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object operators, Object forfaits, Object continuation) {
        // A new instance per call keeps each call's lists in its own fields; arity 3 counts the
        // two data arguments plus the continuation.
        ForfaitGrouping forfaitGrouping = new ForfaitGrouping(3, (Continuation) continuation);
        forfaitGrouping.operators = (List) operators;
        forfaitGrouping.forfaits = (List) forfaits;
        return forfaitGrouping.invokeSuspend(Unit.INSTANCE);
    }

    // Groups the forfaits by operator id, keeping their original order.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List operators = this.operators;
        Iterable forfaits = this.forfaits;
        // Keys keep first-appearance order: forfaits f1, f2, f3 with operator ids A, B, A yield
        // {A=[f1, f3], B=[f2]}.
        LinkedHashMap forfaitsByOperator = new LinkedHashMap();
        for (Object forfait : forfaits) {
            String operatorId = ((ForfaitEntity) forfait).getOperatorId();
            Object group = forfaitsByOperator.get(operatorId);
            if (group == null) {
                group = new ArrayList();
                forfaitsByOperator.put(operatorId, group);
            }
            ((List) group).add(forfait);
        }
        // Operators that have no forfaits get no key in the map, so anyone reading it has to
        // handle a missing entry.
        return new OperatorsAndForfaits(operators, forfaitsByOperator);
    }
}
