package androidx.lifecycle;

/**
 * Not a lifecycle class: the state of the DAO implementations of day_sessions, transactions and
 * ussd_pending (app.dao.DaySessionDaoImpl, TransactionDaoImpl, UssdPendingDaoImpl), under the name
 * the app/dao callables use. b is the database, c the insertion adapter, d the update adapter or
 * the shared statement.
 */
public class b1_2 {
    public Object b;
    public Object c;
    public Object d;
}
