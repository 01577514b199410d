/*
 * Concrete Room database for schema version 1 with five path tables: ImagePath, VideoPath,
 * AudioPath, DocPath and ApkPath. RoomOpenHelper drives the anonymous delegate, which creates the
 * tables and identity row on first open, drops them on destructive migration, and checks the
 * on-disk schema against the expected columns. createInvalidationTracker registers the same five
 * tables for change tracking, and clearAllTables empties them in one transaction. Each DAO getter
 * builds its implementation once under the instance lock and then returns the cached one.
 */
package com.dorvitra.hidemedia.main.db;

import android.content.Context;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import quarolio.ApkPathDao;
import quarolio.ApkPathDaoImpl;
import db.audio.AudioPathDao;
import db.audio.AudioPathDaoImpl;
import docdb.DocPathDao;
import docdb.DocPathDao_Impl;
import imagedb.ImagePathDao;
import imagedb.ImagePathDao_Impl;
import dao.VideoPathDao;
import dao.VideoPathDaoImpl;


public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO cache starts null and is assigned once by its getter. volatile lets the unlocked
   * first check see a DAO fully built by another thread.
   */
  public volatile ApkPathDao _apkPathDao;

  public volatile AudioPathDao _audioPathDao;

  public volatile ImagePathDao _imagePathDao;

  public volatile DocPathDao _docPathDao;

  public volatile VideoPathDao _videoPathDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. Room compares it with the stored database version to
    // decide whether migration is needed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table has an autoincrement integer id, and all other columns are nullable. IF NOT
        // EXISTS keeps existing tables and data when this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImagePath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `ext` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `ext` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `title` TEXT, `artist` TEXT, `ext` TEXT, `albumArt` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `date_taken` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApkPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `package_name` TEXT)");
        // room_master_table holds the identity hash that RoomOpenHelper checks on later opens.
        // INSERT OR REPLACE keeps exactly one row under the fixed id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9d98f860ff4d3893f186bc88b09ce64')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables. room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `ImagePath`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoPath`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioPath`");
        _db.execSQL("DROP TABLE IF EXISTS `DocPath`");
        _db.execSQL("DROP TABLE IF EXISTS `ApkPath`");
        // Only null-checks each registered callback; no callback method is called here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // As in dropAllTables, callbacks are only null-checked on creation, not invoked.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database and sets up invalidation tracking before any user callback's
        // onOpen runs, so those callbacks see a database that is ready for tracked queries.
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
        // Room's standard pre-migration step, which clears FTS sync triggers before the schema
        // changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsImagePath = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // origin. Only id is notNull, with key position 1; every other column has position 0.
        _columnsImagePath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsImagePath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, 1));
        _columnsImagePath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, 1));
        _columnsImagePath.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImagePath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImagePath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImagePath = new TableInfo("ImagePath", _columnsImagePath, _foreignKeysImagePath, _indicesImagePath);
        final TableInfo _existingImagePath = TableInfo.read(_db, "ImagePath");
        if (!_infoImagePath.equals(_existingImagePath)) {
          return new RoomOpenHelper.ValidationResult(false, "ImagePath(com.dorvitra.hidemedia.main.db.imageentity.ImagePath).\n"
                  + " Expected:\n" + _infoImagePath + "\n"
                  + " Found:\n" + _existingImagePath);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoPath = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, 1));
        _columnsVideoPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, 1));
        _columnsVideoPath.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoPath = new TableInfo("VideoPath", _columnsVideoPath, _foreignKeysVideoPath, _indicesVideoPath);
        final TableInfo _existingVideoPath = TableInfo.read(_db, "VideoPath");
        if (!_infoVideoPath.equals(_existingVideoPath)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoPath(com.dorvitra.hidemedia.main.db.videoentity.VideoPath).\n"
                  + " Expected:\n" + _infoVideoPath + "\n"
                  + " Found:\n" + _existingVideoPath);
        }
        // Sized for seven columns, since AudioPath adds title, artist and the albumArt BLOB to the
        // common path columns.
        final HashMap<String, TableInfo.Column> _columnsAudioPath = new HashMap<String, TableInfo.Column>(7);
        _columnsAudioPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAudioPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, 1));
        _columnsAudioPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, 1));
        _columnsAudioPath.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAudioPath.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, 1));
        _columnsAudioPath.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        _columnsAudioPath.put("albumArt", new TableInfo.Column("albumArt", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioPath = new TableInfo("AudioPath", _columnsAudioPath, _foreignKeysAudioPath, _indicesAudioPath);
        final TableInfo _existingAudioPath = TableInfo.read(_db, "AudioPath");
        if (!_infoAudioPath.equals(_existingAudioPath)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioPath(com.dorvitra.hidemedia.main.db.audioentity.AudioPath).\n"
                  + " Expected:\n" + _infoAudioPath + "\n"
                  + " Found:\n" + _existingAudioPath);
        }
        final HashMap<String, TableInfo.Column> _columnsDocPath = new HashMap<String, TableInfo.Column>(4);
        _columnsDocPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDocPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, 1));
        _columnsDocPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, 1));
        _columnsDocPath.put("date_taken", new TableInfo.Column("date_taken", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocPath = new TableInfo("DocPath", _columnsDocPath, _foreignKeysDocPath, _indicesDocPath);
        final TableInfo _existingDocPath = TableInfo.read(_db, "DocPath");
        if (!_infoDocPath.equals(_existingDocPath)) {
          return new RoomOpenHelper.ValidationResult(false, "DocPath(com.dorvitra.hidemedia.main.db.docentity.DocPath).\n"
                  + " Expected:\n" + _infoDocPath + "\n"
                  + " Found:\n" + _existingDocPath);
        }
        final HashMap<String, TableInfo.Column> _columnsApkPath = new HashMap<String, TableInfo.Column>(4);
        _columnsApkPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsApkPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, 1));
        _columnsApkPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, 1));
        _columnsApkPath.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApkPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApkPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApkPath = new TableInfo("ApkPath", _columnsApkPath, _foreignKeysApkPath, _indicesApkPath);
        final TableInfo _existingApkPath = TableInfo.read(_db, "ApkPath");
        if (!_infoApkPath.equals(_existingApkPath)) {
          return new RoomOpenHelper.ValidationResult(false, "ApkPath(com.dorvitra.hidemedia.main.db.apkentity.ApkPath).\n"
                  + " Expected:\n" + _infoApkPath + "\n"
                  + " Found:\n" + _existingApkPath);
        }
        // Reached only when all five tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9d98f860ff4d3893f186bc88b09ce64", "aa799f217eadb0b90a51d9d02420d00d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A context is needed to build the SupportSQLiteOpenHelper configuration, so a null context is
    // rejected here rather than failing later.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory supplied in the configuration builds the real helper, so the underlying SQLite
    // implementation comes from the builder and not from this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the five entity
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImagePath","VideoPath","AudioPath","DocPath","ApkPath");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ImagePath`");
      _db.execSQL("DELETE FROM `VideoPath`");
      _db.execSQL("DELETE FROM `AudioPath`");
      _db.execSQL("DELETE FROM `DocPath`");
      _db.execSQL("DELETE FROM `ApkPath`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs after a commit or a rollback. The checkpoint folds the write-ahead
      // log into the main file, and VACUUM runs only outside a transaction because SQLite refuses
      // it inside one, for example when the caller holds an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs a type converter, so each is mapped to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DocPathDao.class, Collections.emptyList());
    _typeConvertersMap.put(VideoPathDao.class, Collections.emptyList());
    _typeConvertersMap.put(AudioPathDao.class, Collections.emptyList());
    _typeConvertersMap.put(ImagePathDao.class, Collections.emptyList());
    _typeConvertersMap.put(ApkPathDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _requiredAutoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations, so any future version change depends on migrations supplied through the
    // configuration.
    return Arrays.asList();
  }

  @Override
  public AudioPathDao getAudioPathDao() {
    // Fast path without the lock. The check is repeated inside the lock so that two threads racing
    // here create only one AudioPathDaoImpl.
    if (_audioPathDao != null) {
      return _audioPathDao;
    } else {
      synchronized(this) {
        if(_audioPathDao == null) {
          _audioPathDao = new AudioPathDaoImpl(this);
        }
        return _audioPathDao;
      }
    }
  }

  @Override
  public DocPathDao getDocPathDao() {
    // Same double-checked creation as the audio DAO, for DocPath.
    if (_docPathDao != null) {
      return _docPathDao;
    } else {
      synchronized(this) {
        if(_docPathDao == null) {
          _docPathDao = new DocPathDao_Impl(this);
        }
        return _docPathDao;
      }
    }
  }

  @Override
  public ImagePathDao getImagePathDao() {
    // Same double-checked creation, for ImagePath.
    if (_imagePathDao != null) {
      return _imagePathDao;
    } else {
      synchronized(this) {
        if(_imagePathDao == null) {
          _imagePathDao = new ImagePathDao_Impl(this);
        }
        return _imagePathDao;
      }
    }
  }

  @Override
  public ApkPathDao getApkPathDao() {
    // Same double-checked creation, for ApkPath.
    if (_apkPathDao != null) {
      return _apkPathDao;
    } else {
      synchronized(this) {
        if(_apkPathDao == null) {
          _apkPathDao = new ApkPathDaoImpl(this);
        }
        return _apkPathDao;
      }
    }
  }

  @Override
  public VideoPathDao getVideoPathDao() {
    // Same double-checked creation, for VideoPath. The lock is the database instance, so all five
    // getters serialize against each other while creating.
    if (_videoPathDao != null) {
      return _videoPathDao;
    } else {
      synchronized(this) {
        if(_videoPathDao == null) {
          _videoPathDao = new VideoPathDaoImpl(this);
        }
        return _videoPathDao;
      }
    }
  }
}
