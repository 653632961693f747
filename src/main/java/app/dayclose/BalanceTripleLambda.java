/*
 * Combines three balance snapshot entities into one value inside a suspend-style lambda. The entry
 * point b casts its three arguments, creates a fresh instance bound to the given continuation,
 * stores the entities in its fields and runs invokeSuspend. invokeSuspend reads the fields back
 * and wraps them, in order, in a new o_2.
 */
package app.dayclose;

import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity;

import m7.a_2;
import m7.o_2;
import m7.y_2;

import q7.d_2;

import s7.i_2;

import z7.g_2;

public final class BalanceTripleLambda extends i_2 implements g_2 {
    public OperatorBalanceSnapshotEntity first;
    public OperatorBalanceSnapshotEntity second;
    public OperatorBalanceSnapshotEntity third;

    public BalanceTripleLambda(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object b(Object o1, Object o2, Object o3, Object completion) {
        OperatorBalanceSnapshotEntity entity1 = (OperatorBalanceSnapshotEntity) o1;
        OperatorBalanceSnapshotEntity entity2 = (OperatorBalanceSnapshotEntity) o2;
        OperatorBalanceSnapshotEntity entity3 = (OperatorBalanceSnapshotEntity) o3;
        // A new instance is made on every call, so each call's entities stay with that call. The
        // arity 4 matches the four parameters of b.
        BalanceTripleLambda lambda = new BalanceTripleLambda(4, (d_2) completion);
        lambda.first = entity1;
        lambda.second = entity2;
        lambda.third = entity3;
        return lambda.invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        OperatorBalanceSnapshotEntity first = this.first;
        OperatorBalanceSnapshotEntity second = this.second;
        OperatorBalanceSnapshotEntity third = this.third;
        return new o_2(first, second, third);
    }
}
