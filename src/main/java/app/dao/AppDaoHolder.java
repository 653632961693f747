package app.dao;

/**
 * State of the operators DAO (OperatorDaoImpl) as the callables read it: daySessionDao and
 * daySessionDao2 are the operator and forfait list upsert adapters.
 */
public class AppDaoHolder {
    public Object database;
    public Object daySessionDao;
    public Object daySessionDao2;
    public Object deleteStatement;
    public Object operatorInsertAdapter;
    public Object forfaitInsertAdapter;
    public Object balanceAdjustmentInsertAdapter;
}
