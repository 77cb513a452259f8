/*
 * Room's concrete database. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops
 * and opens the schema at version 1. createInvalidationTracker names the tables that drive
 * LiveData updates, and each DAO getter builds its DaoImpl on first call. Table names recur in the
 * CREATE and DROP statements, the invalidation tracker and clearAllTables, and must agree in all
 * of them.
 */
package dev.lordeza.maru.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.DayDao;
import app.data.dao.DayDaoImpl;
import app.data.dao.DirectionDao;
import app.data.dao.DirectionDaoImpl;
import app.data.dao.SummaryDao;
import app.data.dao.SummaryDaoImpl;
import app.data.dao.TaskDao;
import app.data.dao.TaskDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Creates the tables the DAOs read and write, and hands out one instance of each DAO.
 */
public final class MaruDatabase_Impl extends MaruDatabase {
   /**
    * volatile makes a DAO written under the lock visible to threads that read the field without
    * the lock.
    */
   private volatile SummaryDao summaryDao;
   private volatile TaskDao taskDao;
   private volatile UserDao userDao;
   private volatile DayDao dayDao;
   private volatile AccountDao accountDao;
   private volatile DirectionDao directionDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Delegate(1) carries the schema version. The two trailing strings are the identity hash and
      // the legacy hash Room compares with what room_master_table holds when the database opens.
      SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`name` TEXT NOT NULL, `budget` INTEGER NOT NULL, `wedding` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `iconId` TEXT NOT NULL, `userId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`husband` INTEGER NOT NULL, `wife` INTEGER NOT NULL, `remain` INTEGER NOT NULL, `date` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The unique index on taskId allows at most one account per task; a second insert for
            // the same task violates it.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_accounts_taskId` ON `accounts` (`taskId`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `days` (`content` TEXT NOT NULL, `date` INTEGER NOT NULL, `type` INTEGER NOT NULL, `color` INTEGER NOT NULL, `userId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Direction rows keep only the JSON and the two coordinates they are looked up by.
            db.execSQL("CREATE TABLE IF NOT EXISTS `directions` (`json` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // room_master_table records the identity hash, so a later open can tell whether the
            // schema on disk matches.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f5c1d2e4b60718293a4b5c6d7e8f90')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // Called when Room falls back to destructive migration; after dropping, registered
            // callbacks are told through onDestructiveMigration.
            db.execSQL("DROP TABLE IF EXISTS `Users`");
            db.execSQL("DROP TABLE IF EXISTS `tasks`");
            db.execSQL("DROP TABLE IF EXISTS `accounts`");
            db.execSQL("DROP TABLE IF EXISTS `days`");
            db.execSQL("DROP TABLE IF EXISTS `directions`");
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onDestructiveMigration(db);
               }
            }
         }

         @Override
         protected void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is set and the invalidation tracker is initialised before user callbacks
            // run, so callbacks see a ready database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "a3f5c1d2e4b60718293a4b5c6d7e8f90", "0f9e8d7c6b5a49382716051423324150");
      SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
              .name(configuration.name)
              .callback(openCallback)
              .build();
      // The factory from the builder configuration opens the file under configuration.name with
      // this callback.
      return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Writes to any of these five tables notify observers of queries on them, so the names must
      // match the CREATE statements exactly.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "Users", "tasks", "accounts", "days", "directions");
   }

   @Override
   public void clearAllTables() {
      // Throws if called on the main thread.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // All five deletes commit together or not at all.
         super.beginTransaction();
         db.execSQL("DELETE FROM `Users`");
         db.execSQL("DELETE FROM `tasks`");
         db.execSQL("DELETE FROM `accounts`");
         db.execSQL("DELETE FROM `days`");
         db.execSQL("DELETE FROM `directions`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // A full checkpoint moves WAL content into the main file before VACUUM shrinks it.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds
         // an outer one.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public SummaryDao summaryDao() {
      // Double-checked locking: the unlocked read is the fast path, and the second check under the
      // lock stops two threads from each creating a SummaryDaoImpl.
      if (summaryDao == null) {
         synchronized (this) {
            if (summaryDao == null) {
               summaryDao = new SummaryDaoImpl(this);
            }
         }
      }
      return summaryDao;
   }

   @Override
   public TaskDao taskDao() {
      // Same lazy pattern as summaryDao, giving one TaskDaoImpl per database object.
      if (taskDao == null) {
         synchronized (this) {
            if (taskDao == null) {
               taskDao = new TaskDaoImpl(this);
            }
         }
      }
      return taskDao;
   }

   @Override
   public UserDao userDao() {
      // Same pattern, giving one UserDaoImpl.
      if (userDao == null) {
         synchronized (this) {
            if (userDao == null) {
               userDao = new UserDaoImpl(this);
            }
         }
      }
      return userDao;
   }

   @Override
   public DayDao dayDao() {
      // Same pattern, giving one DayDaoImpl.
      if (dayDao == null) {
         synchronized (this) {
            if (dayDao == null) {
               dayDao = new DayDaoImpl(this);
            }
         }
      }
      return dayDao;
   }

   @Override
   public AccountDao accountDao() {
      // Same pattern, giving one AccountDaoImpl.
      if (accountDao == null) {
         synchronized (this) {
            if (accountDao == null) {
               accountDao = new AccountDaoImpl(this);
            }
         }
      }
      return accountDao;
   }

   @Override
   public DirectionDao directionDao() {
      // Same pattern, giving one DirectionDaoImpl.
      if (directionDao == null) {
         synchronized (this) {
            if (directionDao == null) {
               directionDao = new DirectionDaoImpl(this);
            }
         }
      }
      return directionDao;
   }
}
