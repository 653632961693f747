/*
 * Holds, as untyped public fields, the database and prepared statements that a DAO sets up once
 * and its callables read later.
 */
package app.data;

/**
 * State of the DAO implementations of bonus_pending (app.dao.BonusPendingDaoImpl) and pending_ops
 * (app.dao.PendingOpDaoImpl), in the shape the app/dao callables read it.
 */
public class DaoHolder {
    public Object database;
    public Object insertAdapter;
    public Object deleteByIdStatement;
    public Object longPairStatement;
    public Object updateStatement;
    public Object deleteStatement;
}
