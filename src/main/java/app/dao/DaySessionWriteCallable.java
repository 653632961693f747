/*
 * Writes one DaySessionEntity through an adapter held by the shared DaoState, wrapping the write
 * in its own transaction on the calling thread.
 */
package app.dao;

import androidx.room.RoomDatabase;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.DaySessionEntity;

import java.util.concurrent.Callable;

import m7.y_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaySessionWriteCallable implements Callable<Object> {
  // 0 selects the insert path; any other value, not just 1, takes the default update path.
  public final int kind;

  public final DaoState dao;

  public final DaySessionEntity entity;

  public DaySessionWriteCallable(final DaoState dao,
      final DaySessionEntity entity, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.entity = entity;
  }

  // Kind 0 inserts the entity and returns its row id; any other kind hands it to the update adapter.
  @Override
  public Object call() {
    final RoomDatabase db = (AppDatabase_Impl) dao.database;
    switch (kind) {
      case 0:
        db.beginTransaction();
        try {
          final Long _result = ((DaySessionInsertionAdapter) dao.insertAdapter).insertAndReturnId(entity);
          // Marked successful only after the adapter returns. If the adapter throws, this line is
          // skipped and endTransaction in the finally block rolls the write back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      default:
        db.beginTransaction();
        try {
          ((DaySessionDeletionOrUpdateAdapter) dao.updater).handle(entity);
          db.setTransactionSuccessful();
          return y_2.a;
        } finally {
          db.endTransaction();
        }
    }
  }
}
