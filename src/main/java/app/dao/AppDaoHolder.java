/*
 * Untyped fields that OperatorDaoImpl's constructor fills once; deleteStatement removes a forfait
 * by id, and the three insert adapters write single rows with OR ABORT.
 */
package app.dao;

/**
 * State of the operators DAO (OperatorDaoImpl) as the callables read it: operatorUpsertAdapter and
 * forfaitUpsertAdapter are the operator and forfait list upsert adapters.
 */
public class AppDaoHolder {
    public Object database;
    public Object operatorUpsertAdapter;
    public Object forfaitUpsertAdapter;
    public Object deleteStatement;
    public Object operatorInsertAdapter;
    public Object forfaitInsertAdapter;
    public Object balanceAdjustmentInsertAdapter;
}
