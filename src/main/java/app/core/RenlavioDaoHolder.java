/*
 * Two untyped fields that FeeConfigDaoImpl and OperatorBalanceSnapshotDaoImpl set in their
 * constructors: the database and one insertion adapter.
 */
package app.core;

/**
 * State of the DAO implementations of fee_configs (app.dao.FeeConfigDaoImpl) and
 * operator_balance_snapshots (app.dao.OperatorBalanceSnapshotDaoImpl), as the app/dao callables read it.
 */
public class RenlavioDaoHolder {
    public Object database;
    public Object insertAdapter;
}
