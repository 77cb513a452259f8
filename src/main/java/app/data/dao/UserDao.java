/*
 * Declares blocking user operations: upsert one, read all, set the premium flag, and delete one by
 * id or all.
 */
package app.data.dao;

import dev.lordeza.maru.data.User;

import java.util.List;

/**
 * Writes the Users table; the implementation is UserDaoImpl.
 */
public interface UserDao {
   void insertUser(User user);

   List<User> getUsers();

   void updatePremium(boolean premium);

   void deleteUser(String id);

   void deleteUsers();
}
