/*
 * Maps one SmsLogEntity onto the six placeholders of an INSERT OR ABORT into sms_log, for the
 * EntityInsertionAdapter base class to execute.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.SmsLogEntity;

import model.SmsLogLevel;

public final class SmsLogInsertAdapter extends EntityInsertionAdapter<SmsLogEntity> {
    public final SmsLogDaoImpl dao;

    public SmsLogInsertAdapter(SmsLogDaoImpl smsLogDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = smsLogDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can generate the key, while any
        // other id is inserted as given. OR ABORT makes a conflicting row fail the statement
        // rather than replace the existing one.
        return "INSERT OR ABORT INTO `sms_log` (`id`,`level`,`message`,`sender`,`body`,`ts`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SmsLogEntity smsLogEntity) {
        supportSQLiteStatement.bindLong(1, smsLogEntity.getId());
        this.dao.converters.getClass();
        SmsLogLevel logLevel = smsLogEntity.getLevel();
        // The level is stored as its enum constant name, so a constant named X binds the string
        // "X". A null level binds SQL NULL in slot 2.
        String name = logLevel != null ? logLevel.name() : null;
        if (name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, name);
        }
        // The message is bound directly, with no null branch, unlike sender and body below.
        supportSQLiteStatement.bindString(3, smsLogEntity.getMessage());
        String sender = smsLogEntity.getSender();
        if (sender == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, sender);
        }
        String body = smsLogEntity.getBody();
        if (body == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, body);
        }
        // The timestamp fills slot 6, the ts column that observeRecent orders by.
        supportSQLiteStatement.bindLong(6, smsLogEntity.getTimestamp());
    }
}
