/*
 * Implements the suspending task DAO in Java. Each Kotlin suspend function becomes a method taking
 * a Continuation, and each body is a Callable handed to CoroutinesRoom.execute, which returns the
 * result or suspends. Writes wrap their statement in a transaction, while the read runs without
 * one but with a cancellation signal. The three insert entry points share insertAll and differ
 * only in adapter. Three adapters share bindTask's six-column binding order.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dev.lordeza.maru.data.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes the tasks table. Each call runs through CoroutinesRoom, off the caller's thread.
 */
public final class TaskDaoImpl implements TaskDao {
   public final RoomDatabase database;
   /**
    * With OR ABORT a conflicting task throws; insertAll's transaction is then never marked
    * successful, so every task of that batch is rolled back.
    */
   public final EntityInsertionAdapter<Task> insertionAdapter;
   /**
    * OR REPLACE deletes whatever row a new task conflicts with and inserts the new one, so a
    * stored task is overwritten whole.
    */
   public final EntityInsertionAdapter<Task> upsertionAdapter;
   public final EntityDeletionOrUpdateAdapter<Task> deletionAdapter;
   /**
    * Binds the six columns through bindTask, then the id again at 7 for the WHERE; a task whose id
    * isn't stored changes no row.
    */
   public final EntityDeletionOrUpdateAdapter<Task> updateAdapter;
   /**
    * Sets one column only, leaving the rest of the row as it is.
    */
   public final SharedSQLiteStatement updatePriorityStatement;

   public TaskDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<Task>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR ABORT INTO `tasks` (`name`,`priority`,`isCompleted`,`iconId`,`userId`,`id`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Task task) {
            bindTask(stmt, task);
         }
      };
      this.upsertionAdapter = new EntityInsertionAdapter<Task>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `tasks` (`name`,`priority`,`isCompleted`,`iconId`,`userId`,`id`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Task task) {
            bindTask(stmt, task);
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Task>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `tasks` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Task task) {
            stmt.bindString(1, task.getId());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<Task>(database) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `tasks` SET `name` = ?,`priority` = ?,`isCompleted` = ?,`iconId` = ?,`userId` = ?,`id` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Task task) {
            bindTask(stmt, task);
            stmt.bindString(7, task.getId());
         }
      };
      this.updatePriorityStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE tasks SET priority = ? WHERE id = ?";
         }
      };
   }

   /**
    * Used by both insert adapters and the update adapter, so their column lists must keep these
    * positions; isCompleted goes in as 1 or 0.
    */
   static void bindTask(SupportSQLiteStatement stmt, Task task) {
      stmt.bindString(1, task.getName());
      stmt.bindLong(2, task.getPriority());
      stmt.bindLong(3, task.isCompleted() ? 1 : 0);
      stmt.bindString(4, task.getIconId());
      stmt.bindString(5, task.getUserId());
      stmt.bindString(6, task.getId());
   }

   @Override
   public Object deleteTasks(final Task[] tasks, Continuation<? super Integer> continuation) {
      // true sends the Callable to Room's transaction dispatcher, unless the caller is already
      // inside a Room transaction, in which case it runs in place.
      return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
         @Override
         public Integer call() {
            int total;
            TaskDaoImpl.this.database.beginTransaction();
            try {
               // handleMultiple deletes each task by id and sums the rows removed: three tasks of
               // which two are stored give 2.
               total = TaskDaoImpl.this.deletionAdapter.handleMultiple(tasks);
               TaskDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               TaskDaoImpl.this.database.endTransaction();
            }
            return total;
         }
      }, continuation);
   }

   @Override
   public Object getAllTasks(Continuation<? super List<Task>> continuation) {
      // Acquired outside the Callable and released in its finally, once the rows have been read.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tasks ORDER BY priority", 0);
      // false sends the read to Room's query dispatcher without a transaction; the cancellation
      // signal lets a cancelled coroutine stop the running query.
      return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Task>>() {
         @Override
         public List<Task> call() {
            Cursor cursor = DBUtil.query(TaskDaoImpl.this.database, query, false, null);
            try {
               // Columns are found by name, so the order SELECT * returns them in doesn't matter;
               // a missing column throws.
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
               int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
               int iconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
               int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               // An empty table gives an empty list, never null.
               List<Task> tasks = new ArrayList<>(cursor.getCount());
               while(cursor.moveToNext()) {
                  // isCompleted is read back as true for any nonzero value, matching the 1 or 0
                  // bindTask writes.
                  tasks.add(new Task(cursor.getString(nameIndex), cursor.getLong(priorityIndex),
                          cursor.getInt(isCompletedIndex) != 0, cursor.getString(iconIdIndex),
                          cursor.getString(userIdIndex), cursor.getString(idIndex)));
               }
               return tasks;
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   @Override
   public Object insertTask(final Task task, Continuation<? super Unit> continuation) {
      // Wraps the single task so it takes the same batch path; it uses the aborting adapter, so an
      // existing id throws rather than overwriting.
      return insertAll(this.insertionAdapter, Arrays.asList(task), continuation);
   }

   @Override
   public Object insertTasks(final List<Task> tasks, Continuation<? super Unit> continuation) {
      return insertAll(this.insertionAdapter, tasks, continuation);
   }

   @Override
   public Object upsertTasks(final List<Task> tasks, Continuation<? super Unit> continuation) {
      // Differs from insertTasks only in its adapter: conflicting rows are replaced instead of
      // aborting the batch.
      return insertAll(this.upsertionAdapter, tasks, continuation);
   }

   private Object insertAll(final EntityInsertionAdapter<Task> adapter, final List<Task> tasks, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            TaskDaoImpl.this.database.beginTransaction();
            try {
               // The whole list goes in one transaction, so either every task is written or none
               // is.
               adapter.insert(tasks);
               TaskDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TaskDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object updatePriority(final String id, final int priority, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Acquired and bound before the transaction begins and released in finally; an id with
            // no stored row updates nothing and raises no error.
            SupportSQLiteStatement stmt = TaskDaoImpl.this.updatePriorityStatement.acquire();
            stmt.bindLong(1, priority);
            stmt.bindString(2, id);
            TaskDaoImpl.this.database.beginTransaction();
            try {
               stmt.executeUpdateDelete();
               TaskDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TaskDaoImpl.this.database.endTransaction();
               TaskDaoImpl.this.updatePriorityStatement.release(stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object updateTasks(final Task[] tasks, Continuation<? super Integer> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
         @Override
         public Integer call() {
            int total;
            TaskDaoImpl.this.database.beginTransaction();
            try {
               // Sums the rows updated across all tasks: updating two tasks of which one is stored
               // returns 1.
               total = TaskDaoImpl.this.updateAdapter.handleMultiple(tasks);
               TaskDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               TaskDaoImpl.this.database.endTransaction();
            }
            return total;
         }
      }, continuation);
   }
}
