/*
 * Runs one prepared Room query on a worker thread and turns its cursor into the result the caller
 * expects, chosen by the kind value given at construction. Kinds 0 to 2 read the first column of
 * the first row as a Long and kind 3 reads it as an Integer. Both fall back to 0 when there is no
 * row. Kinds 4 to 6 map the first row to a TransactionEntity, or give null when there is none, and
 * any other kind maps every row into a list of them. The caller's DaoState supplies the database
 * and the RoomSQLiteQuery supplies the bound SQL. Kinds 0 to 6 release the statement as soon as
 * call() finishes, while the list branch leaves that to finalize(), which releases it only for
 * kind 7.
 */
package app.dao;

import app.core.EnumConverters;
import model.OperationType;
import model.SyncState;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.TransactionEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object and each caller must cast to the type its
 * kind produces: Long, Integer, TransactionEntity (possibly null) or ArrayList.
 */
public final class TransactionQuery implements Callable {
  // Selects which query shape call() runs and whether finalize() releases the query.
  public final int kind;

  /**
   * call() reads only this object's database field and casts it to AppDatabase_Impl, so that field
   * must hold that type or every branch fails with ClassCastException before any query runs.
   */
  public final DaoState dao;

  /**
   * The statement already carries its SQL and bound arguments. Ownership passes to this object,
   * which releases it in call() for kinds 0 to 6 and in finalize() for kind 7.
   */
  public final RoomSQLiteQuery roomQuery;

  /**
   * Stores the three values without checking them. No database work happens until call() runs.
   */
  public TransactionQuery(DaoState dao, RoomSQLiteQuery roomQuery, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    // Each branch opens its own cursor and closes it in a finally block, so a failure while
    // reading a row never leaves the cursor open.
    switch (this.kind) {
      case 0: {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
        RoomSQLiteQuery statement = this.roomQuery;
        // The false argument asks DBUtil to return the live cursor rather than an in-memory copy,
        // and null passes no cancellation signal, so the query can't be cancelled from here.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          Long valueOf;
          // Only column 0 of the first row is read, whatever it is named. An empty result yields
          // 0L rather than null, so callers always receive a number.
          if (cursor.moveToFirst()) {
            valueOf = Long.valueOf(cursor.getLong(0));
          } else {
            valueOf = Long.valueOf(0L);
          }
          return valueOf;
        } finally {
          // The cursor is closed before the statement is released, and both happen even when
          // reading throws. Once released, the statement returns to Room's shared pool, so this
          // instance should not be called again.
          cursor.close();
          statement.release();
        }
      }
      // Same single-Long read as kind 0. Only the SQL carried by roomQuery makes the result
      // differ.
      case 1: {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
        RoomSQLiteQuery statement = this.roomQuery;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          Long valueOf;
          if (cursor.moveToFirst()) {
            valueOf = Long.valueOf(cursor.getLong(0));
          } else {
            valueOf = Long.valueOf(0L);
          }
          return valueOf;
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Same single-Long read as kinds 0 and 1, with the same 0L fallback on an empty result.
      case 2: {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
        RoomSQLiteQuery statement = this.roomQuery;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          Long valueOf;
          if (cursor.moveToFirst()) {
            valueOf = Long.valueOf(cursor.getLong(0));
          } else {
            valueOf = Long.valueOf(0L);
          }
          return valueOf;
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Like the Long branches, but column 0 is read with getInt and boxed as an Integer. An empty
      // result gives Integer 0.
      case 3: {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
        RoomSQLiteQuery statement = this.roomQuery;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          Integer valueOf;
          if (cursor.moveToFirst()) {
            valueOf = Integer.valueOf(cursor.getInt(0));
          } else {
            valueOf = Integer.valueOf(0);
          }
          return valueOf;
        } finally {
          cursor.close();
          statement.release();
        }
      }
      case 4: {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
        RoomSQLiteQuery statement = this.roomQuery;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        // Declared outside the try so the value set inside it is still available after the finally
        // block has closed the cursor.
        TransactionEntity transactionEntity;
        try {
          // All 18 column indexes are resolved before the cursor moves. A missing column therefore
          // throws from getColumnIndexOrThrow even when the query returns no rows.
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int remoteIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "remoteId");
          int operatorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
          int operatorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorName");
          int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int numeroClientColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numeroClient");
          int montantSaisiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montantSaisi");
          int montantColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montant");
          int fraisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "frais");
          int commissionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commission");
          int soldeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "solde");
          int referenceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reference");
          int smsBodyRawColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsBodyRaw");
          int smsSenderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsSender");
          int forfaitLabelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forfaitLabel");
          int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
          int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
          int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
          // Only the first row is mapped, and any further rows are ignored. With no rows the
          // branch returns null instead of throwing.
          if (cursor.moveToFirst()) {
            long id = cursor.getLong(idColumn);
            // Nullable columns are checked with isNull first so SQL NULL stays null. operatorId
            // and operatorName are read without that check, and montant is read straight into a
            // primitive int.
            String remoteId = cursor.isNull(remoteIdColumn) ? null : cursor.getString(remoteIdColumn);
            String operatorId = cursor.getString(operatorIdColumn);
            String operatorName = cursor.getString(operatorNameColumn);
            // A NULL type, or any text the converter turns into null, aborts the whole read with
            // IllegalStateException rather than building an entity with no operation type.
            OperationType operationType = EnumConverters.toOperationType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
            if (operationType == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.OperationType', but it was NULL.");
            }
            String numeroClient = cursor.isNull(numeroClientColumn) ? null : cursor.getString(numeroClientColumn);
            // Boxed so a NULL amount stays null instead of becoming 0. For example, a row with
            // frais NULL and montant 500 gives frais null and montant 500.
            Integer montantSaisi = cursor.isNull(montantSaisiColumn) ? null : Integer.valueOf(cursor.getInt(montantSaisiColumn));
            int montant = cursor.getInt(montantColumn);
            Integer frais = cursor.isNull(fraisColumn) ? null : Integer.valueOf(cursor.getInt(fraisColumn));
            Integer commission = cursor.isNull(commissionColumn) ? null : Integer.valueOf(cursor.getInt(commissionColumn));
            Integer solde = cursor.isNull(soldeColumn) ? null : Integer.valueOf(cursor.getInt(soldeColumn));
            String reference = cursor.isNull(referenceColumn) ? null : cursor.getString(referenceColumn);
            String smsBodyRaw = cursor.isNull(smsBodyRawColumn) ? null : cursor.getString(smsBodyRawColumn);
            String smsSender = cursor.isNull(smsSenderColumn) ? null : cursor.getString(smsSenderColumn);
            String forfaitLabel = cursor.isNull(forfaitLabelColumn) ? null : cursor.getString(forfaitLabelColumn);
            String statusName;
            if (cursor.isNull(statusColumn)) {
              statusName = null;
            } else {
              statusName = cursor.getString(statusColumn);
            }
            SyncState syncState;
            if (statusName != null) {
              // Enum valueOf needs the exact constant name, case included. Any other stored text
              // throws IllegalArgumentException, which escapes this branch after the finally block
              // has cleaned up.
              syncState = SyncState.valueOf(statusName);
            } else {
              syncState = null;
            }
            // A NULL status column leads here and fails the read, so every returned entity carries
            // a non-null state.
            if (syncState == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.TxStatus', but it was NULL.");
            }
            long createdAt = cursor.getLong(createdAtColumn);
            long updatedAt = cursor.getLong(updatedAtColumn);
            // The 18 values are passed in the same order they were read from the cursor.
            transactionEntity = new TransactionEntity(id, remoteId, operatorId, operatorName, operationType, numeroClient, montantSaisi, montant, frais, commission, solde, reference, smsBodyRaw, smsSender, forfaitLabel, syncState, createdAt, updatedAt);
          } else {
            // Reached only when the result set is empty, so callers must handle a null result.
            transactionEntity = null;
          }
        } finally {
          // Runs on every path, including the IllegalStateException and IllegalArgumentException
          // thrown above, so the statement is released even when mapping fails.
          cursor.close();
          statement.release();
        }
        return transactionEntity;
      }
      // Same first-row mapping as kind 4, applied to whatever SQL this instance's roomQuery
      // carries, with the same null result when no row matches.
      case 5: {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
        RoomSQLiteQuery statement = this.roomQuery;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        TransactionEntity transactionEntity;
        try {
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int remoteIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "remoteId");
          int operatorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
          int operatorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorName");
          int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int numeroClientColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numeroClient");
          int montantSaisiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montantSaisi");
          int montantColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montant");
          int fraisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "frais");
          int commissionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commission");
          int soldeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "solde");
          int referenceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reference");
          int smsBodyRawColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsBodyRaw");
          int smsSenderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsSender");
          int forfaitLabelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forfaitLabel");
          int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
          int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
          int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
          if (cursor.moveToFirst()) {
            long id = cursor.getLong(idColumn);
            String remoteId = cursor.isNull(remoteIdColumn) ? null : cursor.getString(remoteIdColumn);
            String operatorId = cursor.getString(operatorIdColumn);
            String operatorName = cursor.getString(operatorNameColumn);
            OperationType operationType = EnumConverters.toOperationType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
            if (operationType == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.OperationType', but it was NULL.");
            }
            String numeroClient = cursor.isNull(numeroClientColumn) ? null : cursor.getString(numeroClientColumn);
            Integer montantSaisi = cursor.isNull(montantSaisiColumn) ? null : Integer.valueOf(cursor.getInt(montantSaisiColumn));
            int montant = cursor.getInt(montantColumn);
            Integer frais = cursor.isNull(fraisColumn) ? null : Integer.valueOf(cursor.getInt(fraisColumn));
            Integer commission = cursor.isNull(commissionColumn) ? null : Integer.valueOf(cursor.getInt(commissionColumn));
            Integer solde = cursor.isNull(soldeColumn) ? null : Integer.valueOf(cursor.getInt(soldeColumn));
            String reference = cursor.isNull(referenceColumn) ? null : cursor.getString(referenceColumn);
            String smsBodyRaw = cursor.isNull(smsBodyRawColumn) ? null : cursor.getString(smsBodyRawColumn);
            String smsSender = cursor.isNull(smsSenderColumn) ? null : cursor.getString(smsSenderColumn);
            String forfaitLabel = cursor.isNull(forfaitLabelColumn) ? null : cursor.getString(forfaitLabelColumn);
            String statusName;
            if (cursor.isNull(statusColumn)) {
              statusName = null;
            } else {
              statusName = cursor.getString(statusColumn);
            }
            SyncState syncState;
            if (statusName != null) {
              syncState = SyncState.valueOf(statusName);
            } else {
              syncState = null;
            }
            if (syncState == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.TxStatus', but it was NULL.");
            }
            long createdAt = cursor.getLong(createdAtColumn);
            long updatedAt = cursor.getLong(updatedAtColumn);
            transactionEntity = new TransactionEntity(id, remoteId, operatorId, operatorName, operationType, numeroClient, montantSaisi, montant, frais, commission, solde, reference, smsBodyRaw, smsSender, forfaitLabel, syncState, createdAt, updatedAt);
          } else {
            transactionEntity = null;
          }
        } finally {
          cursor.close();
          statement.release();
        }
        return transactionEntity;
      }
      // Again the first-row mapping of kind 4, with the same failure rules for a null type or
      // status.
      case 6: {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
        RoomSQLiteQuery statement = this.roomQuery;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        TransactionEntity transactionEntity;
        try {
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int remoteIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "remoteId");
          int operatorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
          int operatorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorName");
          int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int numeroClientColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numeroClient");
          int montantSaisiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montantSaisi");
          int montantColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montant");
          int fraisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "frais");
          int commissionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commission");
          int soldeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "solde");
          int referenceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reference");
          int smsBodyRawColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsBodyRaw");
          int smsSenderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsSender");
          int forfaitLabelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forfaitLabel");
          int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
          int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
          int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
          if (cursor.moveToFirst()) {
            long id = cursor.getLong(idColumn);
            String remoteId = cursor.isNull(remoteIdColumn) ? null : cursor.getString(remoteIdColumn);
            String operatorId = cursor.getString(operatorIdColumn);
            String operatorName = cursor.getString(operatorNameColumn);
            OperationType operationType = EnumConverters.toOperationType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
            if (operationType == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.OperationType', but it was NULL.");
            }
            String numeroClient = cursor.isNull(numeroClientColumn) ? null : cursor.getString(numeroClientColumn);
            Integer montantSaisi = cursor.isNull(montantSaisiColumn) ? null : Integer.valueOf(cursor.getInt(montantSaisiColumn));
            int montant = cursor.getInt(montantColumn);
            Integer frais = cursor.isNull(fraisColumn) ? null : Integer.valueOf(cursor.getInt(fraisColumn));
            Integer commission = cursor.isNull(commissionColumn) ? null : Integer.valueOf(cursor.getInt(commissionColumn));
            Integer solde = cursor.isNull(soldeColumn) ? null : Integer.valueOf(cursor.getInt(soldeColumn));
            String reference = cursor.isNull(referenceColumn) ? null : cursor.getString(referenceColumn);
            String smsBodyRaw = cursor.isNull(smsBodyRawColumn) ? null : cursor.getString(smsBodyRawColumn);
            String smsSender = cursor.isNull(smsSenderColumn) ? null : cursor.getString(smsSenderColumn);
            String forfaitLabel = cursor.isNull(forfaitLabelColumn) ? null : cursor.getString(forfaitLabelColumn);
            String statusName;
            if (cursor.isNull(statusColumn)) {
              statusName = null;
            } else {
              statusName = cursor.getString(statusColumn);
            }
            SyncState syncState;
            if (statusName != null) {
              syncState = SyncState.valueOf(statusName);
            } else {
              syncState = null;
            }
            if (syncState == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.TxStatus', but it was NULL.");
            }
            long createdAt = cursor.getLong(createdAtColumn);
            long updatedAt = cursor.getLong(updatedAtColumn);
            transactionEntity = new TransactionEntity(id, remoteId, operatorId, operatorName, operationType, numeroClient, montantSaisi, montant, frais, commission, solde, reference, smsBodyRaw, smsSender, forfaitLabel, syncState, createdAt, updatedAt);
          } else {
            transactionEntity = null;
          }
        } finally {
          cursor.close();
          statement.release();
        }
        return transactionEntity;
      }
      default: {
        // The query is released in finalize() for this shape, not here.
        Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.roomQuery, false, null);
        // Declared before the try so the filled list can be returned after the cursor is closed in
        // the finally block.
        ArrayList arrayList;
        try {
          // The index lookups are the same as in the single-row branches, so a missing column
          // fails the whole list before any row is read.
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int remoteIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "remoteId");
          int operatorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
          int operatorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorName");
          int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int numeroClientColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numeroClient");
          int montantSaisiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montantSaisi");
          int montantColumn = CursorUtil.getColumnIndexOrThrow(cursor, "montant");
          int fraisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "frais");
          int commissionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commission");
          int soldeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "solde");
          int referenceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reference");
          int smsBodyRawColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsBodyRaw");
          int smsSenderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsSender");
          int forfaitLabelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forfaitLabel");
          int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
          int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
          int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
          // Presized from the cursor's row count. An empty result gives an empty list, never null.
          arrayList = new ArrayList(cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row in the
          // order the SQL returns them.
          while (cursor.moveToNext()) {
            long id = cursor.getLong(idColumn);
            String remoteId = cursor.isNull(remoteIdColumn) ? null : cursor.getString(remoteIdColumn);
            String operatorId = cursor.getString(operatorIdColumn);
            String operatorName = cursor.getString(operatorNameColumn);
            OperationType operationType = EnumConverters.toOperationType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
            // One bad row throws out of the loop, and the caller gets no partial list, only the
            // exception.
            if (operationType == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.OperationType', but it was NULL.");
            }
            String numeroClient = cursor.isNull(numeroClientColumn) ? null : cursor.getString(numeroClientColumn);
            Integer montantSaisi = cursor.isNull(montantSaisiColumn) ? null : Integer.valueOf(cursor.getInt(montantSaisiColumn));
            int montant = cursor.getInt(montantColumn);
            Integer frais = cursor.isNull(fraisColumn) ? null : Integer.valueOf(cursor.getInt(fraisColumn));
            Integer commission = cursor.isNull(commissionColumn) ? null : Integer.valueOf(cursor.getInt(commissionColumn));
            Integer solde = cursor.isNull(soldeColumn) ? null : Integer.valueOf(cursor.getInt(soldeColumn));
            String reference = cursor.isNull(referenceColumn) ? null : cursor.getString(referenceColumn);
            String smsBodyRaw = cursor.isNull(smsBodyRawColumn) ? null : cursor.getString(smsBodyRawColumn);
            // Same null handling as the other nullable text columns: NULL stays null rather than
            // becoming an empty string.
            String smsSender;
            if (cursor.isNull(smsSenderColumn)) {
              smsSender = null;
            } else {
              smsSender = cursor.getString(smsSenderColumn);
            }
            String forfaitLabel;
            if (cursor.isNull(forfaitLabelColumn)) {
              forfaitLabel = null;
            } else {
              forfaitLabel = cursor.getString(forfaitLabelColumn);
            }
            String statusName;
            if (cursor.isNull(statusColumn)) {
              statusName = null;
            } else {
              statusName = cursor.getString(statusColumn);
            }
            SyncState syncState;
            if (statusName != null) {
              syncState = SyncState.valueOf(statusName);
            } else {
              syncState = null;
            }
            // A NULL status in any row stops the whole list with IllegalStateException.
            if (syncState == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.TxStatus', but it was NULL.");
            }
            long createdAt = cursor.getLong(createdAtColumn);
            long updatedAt = cursor.getLong(updatedAtColumn);
            // Rows are appended in cursor order, so any ORDER BY in the query decides the list
            // order.
            arrayList.add(new TransactionEntity(id, remoteId, operatorId, operatorName, operationType, numeroClient, montantSaisi, montant, frais, commission, solde, reference, smsBodyRaw, smsSender, forfaitLabel, syncState, createdAt, updatedAt));
          }
        } finally {
          // Only the cursor is closed here. The statement stays held so this instance can run
          // call() again, and releasing it is left to finalize().
          cursor.close();
        }
        // Returns the list, empty when no rows matched.
        return arrayList;
      }
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Finalization runs at an unspecified time after the instance becomes unreachable, or possibly
    // never, so for kind 7 the pooled statement stays held until then.
    switch (this.kind) {
      case 7:
        // Returns without calling super.finalize(), which has no effect here because Object's
        // finalize does nothing.
        this.roomQuery.release();
        return;
      default:
        // For every kind other than 7 nothing is released here. Kinds 0 to 6 have already released
        // their statement inside call().
        super.finalize();
        return;
    }
  }
}
