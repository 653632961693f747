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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A fresh instance is made for each call, so the operators and forfaits fields of one
        // grouping are never overwritten by another call.
        ForfaitGrouping forfaitGrouping = new ForfaitGrouping(3, (Continuation) obj3);
        forfaitGrouping.operators = (List) obj;
        forfaitGrouping.forfaits = (List) obj2;
        return forfaitGrouping.invokeSuspend(Unit.INSTANCE);
    }

    // Groups the forfaits by operator id, keeping their original order.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List operators = this.operators;
        Iterable forfaits = this.forfaits;
        // Each key is stored on the first forfait seen with it, and entries follow that order. For
        // example, forfaits with ids A, B, A give {A: [first, third], B: [second]}.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object forfait : forfaits) {
            String operatorId = ((ForfaitEntity) forfait).getOperatorId();
            Object group = linkedHashMap.get(operatorId);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(operatorId, group);
            }
            ((List) group).add(forfait);
        }
        // The operator list is passed through unchanged, and operators without forfaits get no
        // key.
        return new OperatorsAndForfaits(operators, linkedHashMap);
    }
}
