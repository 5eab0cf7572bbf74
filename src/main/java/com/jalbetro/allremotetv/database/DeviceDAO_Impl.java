/*
 * Stores, changes and reads rows of the `DbDevice` table through Room. The constructor builds
 * three statement adapters once, and they hold the insert, delete and update SQL along with how
 * each `DbDevice` field is bound to it. `insert`, `delete` and `update` each run their adapter
 * inside a transaction on the shared database. `getAllDevice` returns an observable list that
 * re-queries whenever the `dbdevice` table changes, while `getDevice` is a one-shot lookup by id.
 * Both read paths turn a cursor row into a `DbDevice` in the same way.
 */
package com.jalbetro.allremotetv.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDAO_Impl implements DeviceDAO {
  // Shared by all three adapters and both queries, so every write and read in this class goes
  // through the same database and its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbDevice> __insertionAdapterOfDbDevice;

  private final EntityDeletionOrUpdateAdapter<DbDevice> __deletionAdapterOfDbDevice;

  private final EntityDeletionOrUpdateAdapter<DbDevice> __updateAdapterOfDbDevice;

  public DeviceDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbDevice = new EntityInsertionAdapter<DbDevice>(__db) {
      @Override
      protected String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL. A new device with id 0 is therefore stored
        // with a NULL id instead of the literal 0. `OR REPLACE` means an insert whose key clashes
        // with an existing row replaces that row rather than failing.
        return "INSERT OR REPLACE INTO `DbDevice` (`id`,`ipAddress`,`friendlyName`,`modelName`,`modelNumber`,`serviceId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbDevice value) {
        // Parameter positions 1 to 6 must follow the column order in the INSERT text. The id is a
        // primitive `long` and is bound directly. Each string field is checked first and sent
        // through `bindNull` when it is null.
        stmt.bindLong(1, value.getId());
        if (value.getIpAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIpAddress());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendlyName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModelName());
        }
        if (value.getModelNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelNumber());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceId());
        }
      }
    };
    this.__deletionAdapterOfDbDevice = new EntityDeletionOrUpdateAdapter<DbDevice>(__db) {
      @Override
      protected String createQuery() {
        // Only the id identifies the row, so the other fields of the passed device play no part in
        // a delete.
        return "DELETE FROM `DbDevice` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbDevice value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDbDevice = new EntityDeletionOrUpdateAdapter<DbDevice>(__db) {
      @Override
      protected String createQuery() {
        // `OR ABORT` stops the statement on a constraint conflict. A device whose id matches no
        // row changes nothing.
        return "UPDATE OR ABORT `DbDevice` SET `id` = ?,`ipAddress` = ?,`friendlyName` = ?,`modelName` = ?,`modelNumber` = ?,`serviceId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbDevice value) {
        stmt.bindLong(1, value.getId());
        if (value.getIpAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIpAddress());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendlyName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModelName());
        }
        if (value.getModelNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelNumber());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceId());
        }
        // The seventh placeholder is the WHERE key. It gets the same id as the SET clause, so an
        // update rewrites every column but never moves a row to a different id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long insert(final DbDevice device) {
    // Runs before the transaction begins, so Room can reject the call when it is made from inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is committed only if `setTransactionSuccessful` is reached. If the insert throws,
      // the `finally` ends the transaction without that mark and the insert is rolled back.
      long _result = __insertionAdapterOfDbDevice.insertAndReturnId(device);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DbDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reports how many rows it affected, but that count is dropped here, so deleting
      // a missing device fails silently.
      __deletionAdapterOfDbDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DbDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDbDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DbDevice>> getAllDevice() {
    // Newest ids come first, so rows with ids 1, 2 and 3 are listed as 3, 2, 1.
    final String _sql = "SELECT * FROM dbdevice ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the invalidation tracker reports a change to `dbdevice`,
    // and the new list is pushed to observers. The same `_statement` is reused for every run,
    // which is why it is released only in `finalize` and not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dbdevice"}, false, new Callable<List<DbDevice>>() {
      @Override
      public List<DbDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of yielding a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          // `getCount` pre-sizes the list to the number of rows the query returned.
          final List<DbDevice> _result = new ArrayList<DbDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbDevice _item;
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final String _tmpModelName;
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _tmpModelName = null;
            } else {
              _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            }
            final String _tmpModelNumber;
            if (_cursor.isNull(_cursorIndexOfModelNumber)) {
              _tmpModelNumber = null;
            } else {
              _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            }
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            // The constructor takes no id, so the id is read separately and set with `setId` after
            // the object exists.
            _item = new DbDevice(_tmpIpAddress,_tmpFriendlyName,_tmpModelName,_tmpModelNumber,_tmpServiceId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DbDevice getDevice(final Long deviceId) {
    final String _sql = "SELECT * FROM dbdevice WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `deviceId` binds SQL NULL. `id = NULL` matches no row, so the method then returns
    // null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final DbDevice _result;
      // With `LIMIT 1` there is at most one row. An empty cursor makes the result null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpModelNumber;
        if (_cursor.isNull(_cursorIndexOfModelNumber)) {
          _tmpModelNumber = null;
        } else {
          _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        _result = new DbDevice(_tmpIpAddress,_tmpFriendlyName,_tmpModelName,_tmpModelNumber,_tmpServiceId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot query has no later runs, so its statement is released as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
