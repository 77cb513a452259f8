/*
 * Writes the days table with blocking calls, each in its own transaction. An insertion adapter
 * replaces any row it conflicts with, a deletion adapter matches on id alone, and a shared
 * statement empties the table. The day's type is turned into a number by TypeConverters before
 * binding.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.days.TypeConverters;

import dev.lordeza.maru.data.Day;

public final class DayDaoImpl implements DayDao {
   public final RoomDatabase database;
   public final TypeConverters typeConverters;
   public final EntityInsertionAdapter<Day> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<Day> deletionAdapter;
   public final SharedSQLiteStatement deleteDaysStatement;

   public DayDaoImpl(RoomDatabase database) {
      this.database = database;
      // One converter per DAO, used by the insertion binding.
      this.typeConverters = new TypeConverters();
      this.insertionAdapter = new EntityInsertionAdapter<Day>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `days` (`content`,`date`,`type`,`color`,`userId`,`id`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Day day) {
            stmt.bindString(1, day.getContent());
            stmt.bindLong(2, day.getDate());
            // The type column holds whatever fromFilterType returns, not the type itself.
            stmt.bindLong(3, DayDaoImpl.this.typeConverters.fromFilterType(day.getType()));
            stmt.bindLong(4, day.getColor());
            stmt.bindString(5, day.getUserId());
            stmt.bindString(6, day.getId());
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Day>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `days` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Day day) {
            // Only the id is bound, so a Day whose other fields differ from the stored row still
            // deletes it.
            stmt.bindString(1, day.getId());
         }
      };
      this.deleteDaysStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM days";
         }
      };
   }

   @Override
   public void insertDay(Day day) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(day);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public int deleteDay(Day day) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // handle returns the number of rows with that id it deleted, 0 when none exists.
         int total = this.deletionAdapter.handle(day);
         this.database.setTransactionSuccessful();
         // Returned from inside try so finally still ends the transaction; if the delete throws,
         // setTransactionSuccessful is skipped and the delete rolls back.
         return total;
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void deleteDays() {
      this.database.assertNotSuspendingTransaction();
      // Released only after endTransaction, in finally, so the pooled statement goes back even if
      // executeUpdateDelete throws.
      SupportSQLiteStatement stmt = this.deleteDaysStatement.acquire();
      this.database.beginTransaction();
      try {
         stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteDaysStatement.release(stmt);
      }
   }
}
