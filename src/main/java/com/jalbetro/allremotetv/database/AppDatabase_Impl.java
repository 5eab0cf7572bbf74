/*
 * Room's generated subclass that wires AppDatabase to SQLite. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the schema at version 1.
 * createInvalidationTracker watches the DbDevice table so LiveData queries refresh, and deviceDAO
 * lazily builds a single DeviceDAO_Impl. Room calls these hooks itself when the database built by
 * AppDatabase.getInstance is first opened.
 */
package com.jalbetro.allremotetv.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room implementation of AppDatabase: creates and checks the DbDevice table and hands out the DAO. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Schema hash written into room_master_table when the tables are created and passed to
  // RoomOpenHelper as both identity and legacy hash; Room compares the stored value with this one
  // when it opens an existing file.
  private static final String IDENTITY_HASH = "3af38ea2e6118b066523b355259995e1";

  // Volatile so the unlocked null check in deviceDAO sees a fully built DAO made on another
  // thread.
  private volatile DeviceDAO _deviceDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version and must match version = 1 on the @Database annotation of
    // AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror DbDevice: only id is NOT NULL, and AUTOINCREMENT keeps SQLite from
        // reusing ids of deleted rows, so a row reinserted by saveDevice always gets the highest
        // id and sorts first in getAllDevice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbDevice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ipAddress` TEXT, `friendlyName` TEXT, `modelName` TEXT, `modelNumber` TEXT, `serviceId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on Room's fixed row keeps a single stored hash for later opens to
        // compare.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops data without migrating, then lets registered callbacks react to the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `DbDevice`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the invalidation tracker and the onOpen callbacks work against
        // the database just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's standard pre-migration step; the entity set here has no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of DbDevice column by column: the 1 on id marks it as the first
        // primary-key column, 0 elsewhere means not part of the key, and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsDbDevice = new HashMap<String, TableInfo.Column>(6);
        _columnsDbDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDevice.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDevice.put("friendlyName", new TableInfo.Column("friendlyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDevice.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDevice.put("modelNumber", new TableInfo.Column("modelNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDevice.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDevice = new TableInfo("DbDevice", _columnsDbDevice, _foreignKeysDbDevice, _indicesDbDevice);
        final TableInfo _existingDbDevice = TableInfo.read(_db, "DbDevice");
        // Any difference from the table on disk, such as a missing column or changed nullability,
        // fails validation with both shapes in the message.
        if (! _infoDbDevice.equals(_existingDbDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "DbDevice(com.jalbetro.allremotetv.database.DbDevice).\n"
                  + " Expected:\n" + _infoDbDevice + "\n"
                  + " Found:\n" + _existingDbDevice);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper opens the file named in configuration, devices.db from AppDatabase.getInstance,
    // and routes create, upgrade and open through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DbDevice is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbDevice");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, the same rule saveDevice documents.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only rows are deleted; the table and its schema stay.
      _db.execSQL("DELETE FROM `DbDevice`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends the WAL is checkpointed, and VACUUM runs only when no outer
      // transaction is open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDAO.class, DeviceDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations: version 1 has nothing to migrate from.
    return Arrays.asList();
  }

  @Override
  public DeviceDAO deviceDAO() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_deviceDAO != null) {
      return _deviceDAO;
    } else {
      synchronized(this) {
        if(_deviceDAO == null) {
          _deviceDAO = new DeviceDAO_Impl(this);
        }
        return _deviceDAO;
      }
    }
  }
}
