/*
 * Writes the accounts table with blocking calls. An insertion adapter binds an Account's six
 * fields by position, and a shared statement deletes every row. Each write runs in its own
 * transaction, committed only if the statement returns without throwing.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import dev.lordeza.maru.data.Account;

public final class AccountDaoImpl implements AccountDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<Account> insertionAdapter;
   public final SharedSQLiteStatement deleteAccountsStatement;

   public AccountDaoImpl(RoomDatabase database) {
      this.database = database;
      // taskId is a unique index, so a task's new account replaces its old one.
      this.insertionAdapter = new EntityInsertionAdapter<Account>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `accounts` (`husband`,`wife`,`remain`,`date`,`taskId`,`id`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Account account) {
            // Positions follow the column list in createQuery: primary amount goes to husband,
            // secondary to wife, extra to remain; reordering one side without the other misbinds
            // silently.
            stmt.bindLong(1, account.getPrimaryAmount());
            stmt.bindLong(2, account.getSecondaryAmount());
            stmt.bindLong(3, account.getExtraAmount());
            stmt.bindLong(4, account.getDate());
            stmt.bindString(5, account.getTaskId());
            stmt.bindString(6, account.getId());
         }
      };
      this.deleteAccountsStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM accounts";
         }
      };
   }

   @Override
   public void insertAccount(Account account) {
      // Room throws here if the caller's context holds a suspending transaction, since this
      // blocking write can't join it.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(account);
         // Reached only when insert returns; otherwise endTransaction rolls the insert back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void deleteAccounts() {
      this.database.assertNotSuspendingTransaction();
      // Acquired before the transaction and released in finally after it ends, so the shared
      // statement is returned even when the delete throws.
      SupportSQLiteStatement stmt = this.deleteAccountsStatement.acquire();
      this.database.beginTransaction();
      try {
         stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAccountsStatement.release(stmt);
      }
   }
}
