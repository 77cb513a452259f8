/*
 * Reads and writes the Users table with blocking calls. Inserts go through an upsert adapter. The
 * update and delete statements are pooled: each caller acquires and binds one, then hands it to
 * execute, which runs it in a transaction and releases it. getUsers maps every row to a User by
 * column name without a transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dev.lordeza.maru.data.User;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<User> insertionAdapter;
   public final SharedSQLiteStatement updatePremiumStatement;
   public final SharedSQLiteStatement deleteUserStatement;
   public final SharedSQLiteStatement deleteUsersStatement;

   public UserDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
         @Override
         public String createQuery() {
            // OR REPLACE means saving a user with a stored id replaces that whole row, premium
            // flag included.
            return "INSERT OR REPLACE INTO `Users` (`name`,`budget`,`wedding`,`premium`,`id`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, User user) {
            stmt.bindString(1, user.getName());
            stmt.bindLong(2, user.getBudget());
            stmt.bindLong(3, user.getWedding());
            // Kept as 1 or 0; getUsers reads any nonzero value back as true.
            stmt.bindLong(4, user.isPremium() ? 1 : 0);
            stmt.bindString(5, user.getId());
         }
      };
      this.updatePremiumStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // No WHERE clause, so the flag changes on every row: with two users stored, both take
            // the new value.
            return "UPDATE Users SET premium = ?";
         }
      };
      this.deleteUserStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM Users WHERE id = ?";
         }
      };
      this.deleteUsersStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM Users";
         }
      };
   }

   @Override
   public void insertUser(User user) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(user);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public List<User> getUsers() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Users", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int budgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
         int weddingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedding");
         int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         // An empty table gives an empty list, never null.
         List<User> users = new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()) {
            // budget and wedding come back as longs, as insertUser bound them.
            users.add(new User(cursor.getString(nameIndex), cursor.getLong(budgetIndex), cursor.getLong(weddingIndex),
                    cursor.getInt(premiumIndex) != 0, cursor.getString(idIndex)));
         }
         return users;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public void updatePremium(boolean premium) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.updatePremiumStatement.acquire();
      // Bound after acquire and before execute, which releases the statement, so stmt must not be
      // used after that call.
      stmt.bindLong(1, premium ? 1 : 0);
      execute(this.updatePremiumStatement, stmt);
   }

   @Override
   public void deleteUser(String id) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.deleteUserStatement.acquire();
      // An id with no stored row deletes nothing and raises no error.
      stmt.bindString(1, id);
      execute(this.deleteUserStatement, stmt);
   }

   @Override
   public void deleteUsers() {
      this.database.assertNotSuspendingTransaction();
      // Nothing to bind, so the freshly acquired statement goes straight to execute.
      execute(this.deleteUsersStatement, this.deleteUsersStatement.acquire());
   }

   /**
    * Owns the release of stmt: the transaction commits only if executeUpdateDelete returns, and
    * finally releases the statement even when it throws, so the pool always gets it back.
    */
   private void execute(SharedSQLiteStatement statement, SupportSQLiteStatement stmt) {
      this.database.beginTransaction();
      try {
         stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         statement.release(stmt);
      }
   }
}
