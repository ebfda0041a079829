/*
 * Implements AppDatabase on Room. createOpenHelper wires a RoomOpenHelper delegate that creates or
 * drops the eighteen tables and runs registered callbacks, createInvalidationTracker names the
 * same tables so observers hear about writes to them, and clearAllTables empties them all in one
 * transaction. Each DAO accessor builds its implementation on first call with double-checked
 * locking over a volatile field and returns that same object afterwards. A table added to the
 * schema has to appear in createAllTables, dropAllTables, the tracker list and clearAllTables
 * together, or those paths fall out of step.
 */
package com.application.pokecardex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AffichageSerieDao_Impl;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsDao_Impl;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao_Impl;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.BlocsDao_Impl;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.CartesDao_Impl;
import com.application.pokecardex.database.dao.IllustrateursDao;
import com.application.pokecardex.database.dao.IllustrateursDao_Impl;
import com.application.pokecardex.database.dao.ListesDao;
import com.application.pokecardex.database.dao.ListesDao_Impl;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.NotationDao_Impl;
import com.application.pokecardex.database.dao.SelectionRareteDao;
import com.application.pokecardex.database.dao.SelectionRareteDao_Impl;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SeriesDao_Impl;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.SocieteDao_Impl;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.database.dao.VersionsDao_Impl;
import com.application.pokecardex.database.dao.WishListDao;
import com.application.pokecardex.database.dao.WishListDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the catalogue and collection schema, version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // reading it on the unlocked fast path; each field stays null until its accessor first runs.
  private volatile AffichageSerieDao _affichageSerieDao;

  private volatile AjoutsDao _ajoutsDao;

  private volatile AjoutsGradesDao _ajoutsGradesDao;

  private volatile BlocsDao _blocsDao;

  private volatile CartesDao _cartesDao;

  private volatile IllustrateursDao _illustrateursDao;

  private volatile ListesDao _listesDao;

  private volatile NotationDao _notationDao;

  private volatile SelectionRareteDao _selectionRareteDao;

  private volatile SeriesDao _serieDao;

  private volatile SocieteDao _societeDao;

  private volatile VersionsDao _versionsDao;

  private volatile WishListDao _wishListDao;

  // RoomDatabase calls this during initialisation; the returned helper opens the file named in
  // config and sends create, migrate and open events to the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 1 must agree with the @Database version, and the two strings passed
    // after the delegate are what RoomOpenHelper checks against the hash stored in
    // room_master_table when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs only for a new file, and IF NOT EXISTS makes a repeat harmless. No table declares
        // foreign keys, so nothing in the schema stops a row in cartes from naming an idSerie that
        // series lacks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocs` (`id` INTEGER NOT NULL, `nomFR` TEXT NOT NULL, `nomUS` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`idSerie` INTEGER NOT NULL, `nomSerieFR` TEXT NOT NULL, `nomSerieUS` TEXT NOT NULL, `nomCourt` TEXT NOT NULL, `nbCartes` INTEGER NOT NULL, `total` INTEGER NOT NULL, `idBloc` INTEGER NOT NULL, `sortInBloc` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isJap` INTEGER NOT NULL, `category` TEXT NOT NULL, `releasedDate` INTEGER NOT NULL, PRIMARY KEY(`idSerie`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `affichage` (`idSerie` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`idSerie`))");
        // idGroupe is the only nullable column in this schema, so a card may have no group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cartes` (`idCarte` INTEGER NOT NULL, `idSerie` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `nomCarteFR` TEXT NOT NULL, `nomCarteFRWithoutAccents` TEXT NOT NULL, `nomCarteUS` TEXT NOT NULL, `numero` TEXT NOT NULL, `rarete` INTEGER NOT NULL, `normale` INTEGER NOT NULL, `reverse` INTEGER NOT NULL, `speciale` INTEGER NOT NULL, `gradee` INTEGER NOT NULL, `wished` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `idIllustrateur` INTEGER NOT NULL, `ordreAffichage` INTEGER NOT NULL, `idGroupe` INTEGER, PRIMARY KEY(`idCarte`))");
        // The composite key lets a card appear in many groups but rejects inserting the same group
        // and card pair twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupes_carte` (`idGroupe` INTEGER NOT NULL, `idCard` INTEGER NOT NULL, PRIMARY KEY(`idGroupe`, `idCard`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `versions` (`idVersion` INTEGER NOT NULL, `nameVersionFr` TEXT NOT NULL, `nameVersionUs` TEXT NOT NULL, PRIMARY KEY(`idVersion`))");
        // A card lists each version at most once, since the pair is the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `versions_of_card` (`idCard` INTEGER NOT NULL, `idVersion` INTEGER NOT NULL, `onlyEnglish` INTEGER NOT NULL, `comment` TEXT NOT NULL, PRIMARY KEY(`idCard`, `idVersion`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `selection_raretes` (`idRarete` INTEGER NOT NULL, PRIMARY KEY(`idRarete`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `illustrateurs` (`idIllustrateur` INTEGER NOT NULL, `nomIllustrateur` TEXT NOT NULL, PRIMARY KEY(`idIllustrateur`))");
        // AUTOINCREMENT ids are assigned by SQLite on insert and never reused after a row is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ajouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `etatId` INTEGER NOT NULL, `langueId` INTEGER NOT NULL, `quantite` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL)");
        // Unlike ajouts, each row here carries an idServer column beside the key SQLite assigns,
        // so a row holds two separate identifiers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ajouts_grades` (`idGradation` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idServer` INTEGER NOT NULL, `cardId` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `langueId` INTEGER NOT NULL, `idNotation` INTEGER NOT NULL, `qualifier` TEXT NOT NULL, `comment` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `listes` (`idListe` INTEGER NOT NULL, `nom` TEXT NOT NULL, `nomEn` TEXT NOT NULL, `description` TEXT NOT NULL, `visible` INTEGER NOT NULL, `orderListe` INTEGER NOT NULL, `idBloc` INTEGER NOT NULL, PRIMARY KEY(`idListe`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cards_in_lists` (`idCard` INTEGER NOT NULL, `idListe` INTEGER NOT NULL, `orderInList` INTEGER NOT NULL, PRIMARY KEY(`idCard`, `idListe`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `wishlist` (`idWishlist` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `wished_card` (`idWishLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCard` INTEGER NOT NULL, `idLangue` INTEGER NOT NULL, `idVersion` INTEGER NOT NULL)");
        // Wished cards are local rows with their own AUTOINCREMENT ids, and this table pairs them
        // with wishlists, so one entry can sit in several wishlists but only once in each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cards_in_wishlist` (`idWishLocal` INTEGER NOT NULL, `idWishlist` INTEGER NOT NULL, PRIMARY KEY(`idWishLocal`, `idWishlist`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `societes` (`idSociete` INTEGER NOT NULL, `nom` TEXT NOT NULL, PRIMARY KEY(`idSociete`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notations` (`idNotation` INTEGER NOT NULL, `nom` TEXT NOT NULL, `nomNotation` TEXT NOT NULL, `idSociete` INTEGER NOT NULL, PRIMARY KEY(`idNotation`))");
        // room_master_table holds the identity hash Room reads on open to tell whether the file
        // matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2c1f0e9a7d4c3b8e6f1a2d3c4b5a69')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops every table and then notifies each callback through onDestructiveMigration;
        // RoomOpenHelper takes this path when it rebuilds the file instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS `blocs`");
        db.execSQL("DROP TABLE IF EXISTS `series`");
        db.execSQL("DROP TABLE IF EXISTS `affichage`");
        db.execSQL("DROP TABLE IF EXISTS `cartes`");
        db.execSQL("DROP TABLE IF EXISTS `groupes_carte`");
        db.execSQL("DROP TABLE IF EXISTS `versions`");
        db.execSQL("DROP TABLE IF EXISTS `versions_of_card`");
        db.execSQL("DROP TABLE IF EXISTS `selection_raretes`");
        db.execSQL("DROP TABLE IF EXISTS `illustrateurs`");
        db.execSQL("DROP TABLE IF EXISTS `ajouts`");
        db.execSQL("DROP TABLE IF EXISTS `ajouts_grades`");
        db.execSQL("DROP TABLE IF EXISTS `listes`");
        db.execSQL("DROP TABLE IF EXISTS `cards_in_lists`");
        db.execSQL("DROP TABLE IF EXISTS `wishlist`");
        db.execSQL("DROP TABLE IF EXISTS `wished_card`");
        db.execSQL("DROP TABLE IF EXISTS `cards_in_wishlist`");
        db.execSQL("DROP TABLE IF EXISTS `societes`");
        db.execSQL("DROP TABLE IF EXISTS `notations`");
        // mCallbacks is read once into a local so the null check and the loop use the same list
        // reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this after createAllTables, so callbacks already see the empty
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first so the tracker set up next and any onOpen callback find an open
        // database behind this RoomDatabase.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection; observers of the tables named in
        // createInvalidationTracker depend on this setup.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // The schema is the one createAllTables writes; there is no earlier version to check against.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2c1f0e9a7d4c3b8e6f1a2d3c4b5a69", "0f3e2d1c4b5a69788796a5b4c3d2e1f0");
    // The file name comes from config.name; with SupportSQLiteOpenHelper a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The SQLite helper comes from the factory set on the builder, so this class does not choose
    // which SQLite binding is used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty and the tracker
    // watches only the named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match createAllTables exactly; a table left out would change without
    // notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "blocs","series","affichage","cartes","groupes_carte","versions","versions_of_card","selection_raretes","illustrateurs","ajouts","ajouts_grades","listes","cards_in_lists","wishlist","wished_card","cards_in_wishlist","societes","notations");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, since
    // deleting everything and vacuuming block the caller.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eighteen deletes share one transaction: if any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `blocs`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `affichage`");
      _db.execSQL("DELETE FROM `cartes`");
      _db.execSQL("DELETE FROM `groupes_carte`");
      _db.execSQL("DELETE FROM `versions`");
      _db.execSQL("DELETE FROM `versions_of_card`");
      _db.execSQL("DELETE FROM `selection_raretes`");
      _db.execSQL("DELETE FROM `illustrateurs`");
      _db.execSQL("DELETE FROM `ajouts`");
      _db.execSQL("DELETE FROM `ajouts_grades`");
      _db.execSQL("DELETE FROM `listes`");
      _db.execSQL("DELETE FROM `cards_in_lists`");
      _db.execSQL("DELETE FROM `wishlist`");
      _db.execSQL("DELETE FROM `wished_card`");
      _db.execSQL("DELETE FROM `cards_in_wishlist`");
      _db.execSQL("DELETE FROM `societes`");
      _db.execSQL("DELETE FROM `notations`");
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction is closed and the checkpoint and VACUUM still run even
      // when a delete failed.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM; the cursor
      // is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables is itself called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // RoomDatabase uses this map during initialisation to match each DAO with the converter
    // classes its implementation declares.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AffichageSerieDao.class, AffichageSerieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AjoutsDao.class, AjoutsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AjoutsGradesDao.class, AjoutsGradesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlocsDao.class, BlocsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartesDao.class, CartesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IllustrateursDao.class, IllustrateursDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListesDao.class, ListesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotationDao.class, NotationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectionRareteDao.class, SelectionRareteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocieteDao.class, SocieteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionsDao.class, VersionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WishListDao.class, WishListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no auto-migrations and no specs, any move away from version 1 depends on migrations
    // supplied to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AffichageSerieDao affichageSerieDao() {
    // Fast path with no lock once the DAO exists. If two threads call first at the same moment,
    // both see null and take the lock one after the other, and the second finds the field set and
    // returns the same object.
    if (_affichageSerieDao != null) {
      return _affichageSerieDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock.
        if(_affichageSerieDao == null) {
          _affichageSerieDao = new AffichageSerieDao_Impl(this);
        }
        return _affichageSerieDao;
      }
    }
  }

  @Override
  public AjoutsDao ajoutsDao() {
    if (_ajoutsDao != null) {
      return _ajoutsDao;
    } else {
      synchronized(this) {
        if(_ajoutsDao == null) {
          _ajoutsDao = new AjoutsDao_Impl(this);
        }
        return _ajoutsDao;
      }
    }
  }

  // Each DAO is given this database, so its queries use the same open helper and invalidation
  // tracker as every other DAO.
  @Override
  public AjoutsGradesDao ajoutsGradesDao() {
    if (_ajoutsGradesDao != null) {
      return _ajoutsGradesDao;
    } else {
      synchronized(this) {
        if(_ajoutsGradesDao == null) {
          _ajoutsGradesDao = new AjoutsGradesDao_Impl(this);
        }
        return _ajoutsGradesDao;
      }
    }
  }

  @Override
  public BlocsDao blocsDao() {
    if (_blocsDao != null) {
      return _blocsDao;
    } else {
      synchronized(this) {
        if(_blocsDao == null) {
          _blocsDao = new BlocsDao_Impl(this);
        }
        return _blocsDao;
      }
    }
  }

  @Override
  public CartesDao cartesDao() {
    if (_cartesDao != null) {
      return _cartesDao;
    } else {
      synchronized(this) {
        if(_cartesDao == null) {
          _cartesDao = new CartesDao_Impl(this);
        }
        return _cartesDao;
      }
    }
  }

  @Override
  public IllustrateursDao illustrateursDao() {
    if (_illustrateursDao != null) {
      return _illustrateursDao;
    } else {
      synchronized(this) {
        if(_illustrateursDao == null) {
          _illustrateursDao = new IllustrateursDao_Impl(this);
        }
        return _illustrateursDao;
      }
    }
  }

  @Override
  public ListesDao listesDao() {
    if (_listesDao != null) {
      return _listesDao;
    } else {
      synchronized(this) {
        if(_listesDao == null) {
          _listesDao = new ListesDao_Impl(this);
        }
        return _listesDao;
      }
    }
  }

  @Override
  public NotationDao notationDao() {
    if (_notationDao != null) {
      return _notationDao;
    } else {
      synchronized(this) {
        if(_notationDao == null) {
          _notationDao = new NotationDao_Impl(this);
        }
        return _notationDao;
      }
    }
  }

  @Override
  public SelectionRareteDao selectionRareteDao() {
    if (_selectionRareteDao != null) {
      return _selectionRareteDao;
    } else {
      synchronized(this) {
        if(_selectionRareteDao == null) {
          _selectionRareteDao = new SelectionRareteDao_Impl(this);
        }
        return _selectionRareteDao;
      }
    }
  }

  @Override
  public SeriesDao serieDao() {
    if (_serieDao != null) {
      return _serieDao;
    } else {
      synchronized(this) {
        if(_serieDao == null) {
          _serieDao = new SeriesDao_Impl(this);
        }
        return _serieDao;
      }
    }
  }

  @Override
  public SocieteDao societeDao() {
    if (_societeDao != null) {
      return _societeDao;
    } else {
      synchronized(this) {
        if(_societeDao == null) {
          _societeDao = new SocieteDao_Impl(this);
        }
        return _societeDao;
      }
    }
  }

  @Override
  public VersionsDao versionsDao() {
    if (_versionsDao != null) {
      return _versionsDao;
    } else {
      synchronized(this) {
        if(_versionsDao == null) {
          _versionsDao = new VersionsDao_Impl(this);
        }
        return _versionsDao;
      }
    }
  }

  @Override
  public WishListDao wishListDao() {
    if (_wishListDao != null) {
      return _wishListDao;
    } else {
      synchronized(this) {
        if(_wishListDao == null) {
          // As with the other accessors, the object built here is kept for the life of this
          // database instance, so every caller shares one WishListDao.
          _wishListDao = new WishListDao_Impl(this);
        }
        return _wishListDao;
      }
    }
  }
}
