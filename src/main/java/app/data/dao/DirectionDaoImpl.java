/*
 * Stores route JSON with its coordinates and reads it back by exact match. Inserts are upserts run
 * in a transaction. The lookup runs a bound two-argument query without a transaction and closes
 * its cursor and query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dev.lordeza.maru.data.Direction;

public final class DirectionDaoImpl implements DirectionDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<Direction> insertionAdapter;

   public DirectionDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<Direction>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `directions` (`json`,`longitude`,`latitude`,`id`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Direction direction) {
            stmt.bindString(1, direction.getJson());
            // Stored as doubles and later compared with =, so a lookup must pass the very same
            // values: 1.5 finds a row saved at 1.5 but not one saved at 1.5000001.
            stmt.bindDouble(2, direction.getLongitude());
            stmt.bindDouble(3, direction.getLatitude());
            stmt.bindString(4, direction.getId());
         }
      };
   }

   @Override
   public void insertDirection(Direction direction) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(direction);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public String getDirectionJson(double longitude, double latitude) {
      // The 2 sizes the pooled query for its two bind arguments.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT json FROM directions WHERE longitude = ? AND latitude = ? LIMIT 1", 2);
      query.bindDouble(1, longitude);
      query.bindDouble(2, latitude);
      this.database.assertNotSuspendingTransaction();
      // false asks DBUtil not to copy the cursor; null passes no cancellation signal.
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         // No row and a row whose json is NULL both give null; with several matches, LIMIT 1 keeps
         // whichever row SQLite yields first.
         return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
      } finally {
         // The cursor is closed before the query goes back to Room's pool, and the query is not
         // used after release.
         cursor.close();
         query.release();
      }
   }
}
