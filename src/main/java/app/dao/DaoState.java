/*
 * Untyped fields set once in each DAO constructor; readers cast them back, as the DAOs cast
 * database to AppDatabase_Impl.
 */
package app.dao;

/**
 * The state of the DAO implementations of day_sessions, transactions and ussd_pending
 * (DaySessionDaoImpl, TransactionDaoImpl, UssdPendingDaoImpl), as the callables read it: the
 * database, the insertion adapter and the update adapter or the shared statement.
 */
public class DaoState {
    public Object database;
    public Object insertAdapter;
    public Object updater;
}
