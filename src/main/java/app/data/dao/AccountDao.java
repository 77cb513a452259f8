/*
 * Declares a blocking insert of one account and a delete of every account.
 */
package app.data.dao;

import dev.lordeza.maru.data.Account;

/**
 * Writes the accounts table, one account per task; the implementation is AccountDaoImpl.
 */
public interface AccountDao {
   void insertAccount(Account account);

   void deleteAccounts();
}
