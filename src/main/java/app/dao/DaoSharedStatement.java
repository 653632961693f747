/*
 * Supplies the SQL for a reusable statement chosen by a kind fixed at construction;
 * SharedSQLiteStatement reuses the compiled statement and callers bind its placeholders.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statements of pending_ops and sms_log, chosen by kind: 0 the status update, 1 the
 * purge of DONE ops, 5 the sms_log trim to the newest rows.
 */
public final class DaoSharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public DaoSharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                // Binding order: status, attempts, lastError, updatedAt, then the row id.
                return "UPDATE pending_ops SET status = ?, attempts = ?, lastError = ?, updatedAt = ? WHERE id = ?";
            case 1:
                return "DELETE FROM pending_ops WHERE status = 'DONE'";
            default:
                // Any kind but 0 and 1 lands here. A bound limit of 0 deletes every row; a
                // negative one deletes none.
                return "DELETE FROM sms_log WHERE id NOT IN (SELECT id FROM sms_log ORDER BY ts DESC, id DESC LIMIT ?)";
        }
    }
}
