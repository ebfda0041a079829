/*
 * Room's implementation of AppDatabaseGlobal, with a single descriptors table keyed by card id and
 * isJap. createOpenHelper builds the schema at version 1, writes the identity hash into
 * room_master_table, checks the table's shape on open, and forwards create, open and
 * destructive-migration events to registered callbacks. clearAllTables empties the table away from
 * the main thread. descriptorsDao hands out one lazily built DAO that all callers share.
 */
package com.application.pokecardex.dagger;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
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

public final class AppDatabaseGlobal_Impl extends AppDatabaseGlobal {
    /**
     * Volatile so that the unlocked null check in descriptorsDao sees a fully built DAO once
     * another thread has published it.
     */
    public volatile DescriptorsDao _descriptorsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 1 is the schema version. The first hash after the delegate is the same identity hash
        // written below, which Room compares with the stored value when opening.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Composite key: idCard 7 with isJap 0 and idCard 7 with isJap 1 are two separate
                // rows, while a second row for (7, 0) violates the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `descriptors` (`idCard` INTEGER NOT NULL, `data` TEXT NOT NULL, `isJap` INTEGER NOT NULL, PRIMARY KEY(`idCard`, `isJap`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one hash row, however often
                // this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28fdc5e6d6779fcbe0f1b31fe7b98c3e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `descriptors`");
                // Callbacks hear of the destructive migration only after the table is gone; a null
                // list means none were registered.
                if (AppDatabaseGlobal_Impl.this.mCallbacks != null) {
                    int _size = AppDatabaseGlobal_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabaseGlobal_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabaseGlobal_Impl.this.mCallbacks != null) {
                    int _size = AppDatabaseGlobal_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabaseGlobal_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the invalidation tracker is set up and before the callbacks run,
                // so both already see the open database.
                AppDatabaseGlobal_Impl.this.mDatabase = _db;
                AppDatabaseGlobal_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabaseGlobal_Impl.this.mCallbacks != null) {
                    int _size = AppDatabaseGlobal_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabaseGlobal_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsDescriptors = new HashMap<>(3);
                // Column arguments are name, type, not-null, primary-key position, default value
                // and origin. idCard is key column 1, isJap key column 2 and data 0, matching
                // PRIMARY KEY(idCard, isJap).
                _columnsDescriptors.put("idCard", new TableInfo.Column("idCard", "INTEGER", true, 1, null, 1));
                _columnsDescriptors.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                _columnsDescriptors.put("isJap", new TableInfo.Column("isJap", "INTEGER", true, 2, null, 1));
                HashSet _foreignKeysDescriptors = new HashSet<>(0);
                HashSet _indicesDescriptors = new HashSet<>(0);
                TableInfo _infoDescriptors = new TableInfo("descriptors", _columnsDescriptors, _foreignKeysDescriptors, _indicesDescriptors);
                TableInfo _existingDescriptors = TableInfo.read(_db, "descriptors");
                // Any difference in columns, keys or indices fails validation, and the message
                // shows the expected and found shapes side by side.
                if (_infoDescriptors.equals(_existingDescriptors)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "descriptors(com.application.pokecardex.dagger.Descriptors).\n Expected:\n" + _infoDescriptors + "\n Found:\n" + _existingDescriptors);
            }
        }, "28fdc5e6d6779fcbe0f1b31fe7b98c3e", "4d0a6f25a8fd577e74dcf7b043bc848f");
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(openHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `descriptors`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, so the deletion is checkpointed out of the
            // write-ahead log. VACUUM is skipped while an outer transaction is still open, because
            // SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only descriptors is watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "descriptors");
    }

    @Override
    public List<Migration> getAutoMigrations(Map _autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        map.put(DescriptorsDao.class, DescriptorsDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public DescriptorsDao descriptorsDao() {
        // Double-checked locking: after the first call the fast path returns without taking the
        // lock, and the lock ensures only one DescriptorsDao_Impl is ever built.
        DescriptorsDao _result;
        if (this._descriptorsDao != null) {
            return this._descriptorsDao;
        }
        synchronized (this) {
            if (this._descriptorsDao == null) {
                this._descriptorsDao = new DescriptorsDao_Impl(this);
            }
            _result = this._descriptorsDao;
        }
        return _result;
    }
}
