/*
 * Loads users together with their tasks, each task's account and their days, and assembles them
 * into Summary objects, either once or as LiveData that is recomputed on change. The user query
 * runs first; its rows are scanned once to collect user ids, which drive batched IN queries that
 * fill per-user task and day lists. The task query in turn collects task ids, which drive a
 * batched IN query on accounts. The cursor is then rewound and walked again to build the result,
 * so every parent query is read in two passes that share the same id-keyed maps.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.collection.ArrayMap;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.days.TypeConverters;

import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.view.days.DaysFilterType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every public read starts a transaction, so the parent query and the child IN queries it triggers
 * run inside it.
 */
public final class SummaryDaoImpl implements SummaryDao {
   public final RoomDatabase database;
   /**
    * Used only in attachDays, where the stored day type is mapped inline.
    */
   public final TypeConverters typeConverters;

   public SummaryDaoImpl(RoomDatabase database) {
      this.database = database;
      this.typeConverters = new TypeConverters();

   }

   /**
    * Fills a map of task id to Account in place. On entry the keys are the wanted task ids and the
    * values are placeholders. After the call, each key with a matching row maps to an Account;
    * when several rows share a task id, the last row read wins. Keys with no row keep their prior
    * value.
    */
   public final void attachAccounts(ArrayMap<String, Account> accounts) {
      Set<String> keys = accounts.keySet();
      if(keys.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999 keys.
      if(accounts.size() > 999) {
         // For example, 2500 keys are split into batches of 999, 999 and 502. Each batch has at
         // most 999 keys, so the recursive call skips this branch and goes straight to the query.
         ArrayMap<String, Account> batch = new ArrayMap<>(999);
         int size = accounts.size();
         int index = 0;
         batches:
         while(true) {
            int batchSize = 0;
            while(index < size) {
               // Batch values start as null. The recursive call fills them, so they must be copied
               // back into the caller's map.
               batch.put(accounts.keyAt(index), null);
               index++;
               if(++batchSize == 999) {
                  this.attachAccounts(batch);
                  // Without this copy-back, accounts found for this batch would be lost, because
                  // the batch map is discarded on the next line.
                  accounts.putAll((Map<String, Account>) batch);
                  batch = new ArrayMap<>(999);
                  // Restarts the outer loop, which resets batchSize while index keeps its
                  // position, so the next batch continues after the last key taken.
                  continue batches;
               }
            }
            // Sends the final partial batch. When the key count is an exact multiple of 999,
            // batchSize is 0 here and no empty query is issued.
            if(batchSize > 0) {
               this.attachAccounts(batch);
               accounts.putAll((Map<String, Account>) batch);
            }
            return;
         }
      }
      StringBuilder builder = new StringBuilder();
      // The column order of this SELECT fixes the positions 0 to 5 read further down, so the two
      // must be changed together.
      builder.append("SELECT `husband`,`wife`,`remain`,`date`,`taskId`,`id` FROM `accounts` WHERE `taskId` IN (");
      int keyCount = keys.size();
      StringUtil.appendPlaceholders(builder, keyCount);
      builder.append(")");
      // With 3 keys the SQL ends in "IN (?,?,?)", and arguments 1 to 3 are bound in the key set's
      // iteration order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
      Iterator<String> iterator = keys.iterator();

      int argIndex;
      for(argIndex = 1; iterator.hasNext(); ++argIndex) {
         String key = iterator.next();
         if(key == null) {
            query.bindNull(argIndex);
         } else {
            query.bindString(argIndex, key);
         }
      }

      // Uses the non-null-check-free overload without cancellation. The cursor is closed in the
      // finally block even if reading throws.
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         int taskIdIndex = CursorUtil.getColumnIndex(cursor, "taskId");
         // If the result has no taskId column, rows cannot be matched to keys, so nothing is
         // attached.
         if(taskIdIndex == -1) {
            return;
         }

         while(cursor.moveToNext()) {
            if(!cursor.isNull(taskIdIndex)) {
               String taskId = cursor.getString(taskIdIndex);
               // Rows whose task id was not requested are skipped, so only requested keys can gain
               // a value.
               if(accounts.containsKey(taskId)) {
                  long husband = cursor.getLong(0);
                  long wife = cursor.getLong(1);
                  long remain = cursor.getLong(2);
                  long date = cursor.getLong(3);
                  String accountTaskId = cursor.isNull(4) ? null : cursor.getString(4);
                  String id = cursor.isNull(5) ? null : cursor.getString(5);
                  accounts.put(taskId, new Account(husband, wife, remain, date, accountTaskId, id));
               }
            }
         }
      } finally {
         cursor.close();
      }
   }

   /**
    * Appends Day rows to the list stored under each user id. Lists are changed in place and the
    * map itself is not modified. Unlike accounts, several rows per user id are all kept, in cursor
    * order.
    */
   public final void attachDays(ArrayMap<String, ArrayList<Day>> days) {
      Set<String> keys = days.keySet();
      if(keys.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999 keys.
      if(days.size() > 999) {
         ArrayMap<String, ArrayList<Day>> batch = new ArrayMap<>(999);
         int size = days.size();
         int index = 0;
         batches:
         while(true) {
            int batchSize = 0;
            while(index < size) {
               // The batch shares the caller's list objects, so rows added during the recursive
               // call already land in the caller's lists and no copy-back is needed.
               batch.put(days.keyAt(index), days.valueAt(index));
               index++;
               if(++batchSize == 999) {
                  this.attachDays(batch);
                  batch = new ArrayMap<>(999);
                  continue batches;
               }
            }
            if(batchSize > 0) {
               this.attachDays(batch);
            }
            return;
         }
      }
      StringBuilder builder = new StringBuilder();
      // Selected column positions 0 to 5 match the reads below. The userId column is also looked
      // up by name to match rows to keys.
      builder.append("SELECT `content`,`date`,`type`,`color`,`userId`,`id` FROM `days` WHERE `userId` IN (");
      int keyCount = keys.size();
      StringUtil.appendPlaceholders(builder, keyCount);
      builder.append(")");
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
      Iterator<String> iterator = keys.iterator();

      int argIndex;
      for(argIndex = 1; iterator.hasNext(); ++argIndex) {
         String key = iterator.next();
         if(key == null) {
            query.bindNull(argIndex);
         } else {
            query.bindString(argIndex, key);
         }
      }

      Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
         if(userIdIndex == -1) {
            return;
         }

         while(cursor.moveToNext()) {
            if(!cursor.isNull(userIdIndex)) {
               // For keys {u1, u2}, a row with userId u2 is added to the list stored under u2. A
               // row whose user is not a key gets null here and is skipped.
               ArrayList<Day> userDays = days.get(cursor.getString(userIdIndex));
               if(userDays != null) {
                  String content = cursor.isNull(0) ? null : cursor.getString(0);
                  long date = cursor.getLong(1);
                  int typeValue = cursor.getInt(2);
                  Objects.requireNonNull(this.typeConverters);
                  // The stored type 0 means COUNT, any other value REMAIN.
                  DaysFilterType type = typeValue == 0 ? DaysFilterType.COUNT : DaysFilterType.REMAIN;
                  int color = cursor.getInt(3);
                  String userId = cursor.isNull(4) ? null : cursor.getString(4);
                  String id = cursor.isNull(5) ? null : cursor.getString(5);
                  // One Day is created per matching row, and the map's lists are not cleared
                  // first. Calling this twice with the same map therefore appends duplicates.
                  userDays.add(new Day(content, date, type, color, userId, id));
               }
            }
         }
      } finally {
         cursor.close();
      }
   }

   /**
    * Appends one TaskDetail per task row to the list stored under its user id. Each detail pairs
    * the Task with the Account whose taskId equals the task's id, loaded through attachAccounts.
    */
   public final void attachTaskDetails(ArrayMap<String, ArrayList<TaskDetail>> taskDetails) {
      Set<String> keys = taskDetails.keySet();
      if(keys.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999 keys.
      if(taskDetails.size() > 999) {
         ArrayMap<String, ArrayList<TaskDetail>> batch = new ArrayMap<>(999);
         int size = taskDetails.size();
         int index = 0;
         batches:
         while(true) {
            int batchSize = 0;
            while(index < size) {
               batch.put(taskDetails.keyAt(index), taskDetails.valueAt(index));
               index++;
               if(++batchSize == 999) {
                  this.attachTaskDetails(batch);
                  batch = new ArrayMap<>(999);
                  continue batches;
               }
            }
            if(batchSize > 0) {
               this.attachTaskDetails(batch);
            }
            return;
         }
      }
      StringBuilder builder = new StringBuilder();
      builder.append("SELECT `name`,`priority`,`isCompleted`,`iconId`,`userId`,`id` FROM `tasks` WHERE `userId` IN (");
      int keyCount = keys.size();
      StringUtil.appendPlaceholders(builder, keyCount);
      builder.append(")");
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
      Iterator<String> iterator = keys.iterator();

      int argIndex;
      for(argIndex = 1; iterator.hasNext(); ++argIndex) {
         String key = iterator.next();
         if(key == null) {
            query.bindNull(argIndex);
         } else {
            query.bindString(argIndex, key);
         }
      }

      Cursor cursor = DBUtil.query(this.database, query, true, null);
      try {
         int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
         if(userIdIndex == -1) {
            return;
         }

         // Keyed by task id, which is column 5 (`id`) of this SELECT, to match the `taskId` key
         // used by attachAccounts.
         ArrayMap<String, Account> accounts = new ArrayMap<>();

         while(cursor.moveToNext()) {
            if(!cursor.isNull(5)) {
               accounts.put(cursor.getString(5), null);
            }
         }

         // Rewinds to before the first row, so the second loop starts from row one after the
         // id-collecting pass has run to the end.
         cursor.moveToPosition(-1);
         this.attachAccounts(accounts);

         while(cursor.moveToNext()) {
            if(!cursor.isNull(userIdIndex)) {
               ArrayList<TaskDetail> userTaskDetails = taskDetails.get(cursor.getString(userIdIndex));
               if(userTaskDetails != null) {
                  Task task;
                  // A Task is built unless all six columns are null. Otherwise the detail carries
                  // a null task, and a null id also means a null account.
                  if(cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5)) {
                     task = null;
                  } else {
                     String name = cursor.isNull(0) ? null : cursor.getString(0);
                     long priority = cursor.getLong(1);
                     boolean isCompleted = cursor.getInt(2) != 0;
                     String iconId = cursor.isNull(3) ? null : cursor.getString(3);
                     String userId = cursor.isNull(4) ? null : cursor.getString(4);
                     String id = cursor.isNull(5) ? null : cursor.getString(5);
                     task = new Task(name, priority, isCompleted, iconId, userId, id);
                  }

                  // Task ids with no account row map to null, so the detail's account is null for
                  // those tasks.
                  Account account = !cursor.isNull(5) ? accounts.get(cursor.getString(5)) : null;

                  TaskDetail detail = new TaskDetail();
                  detail.setTask(task);
                  detail.setAccount(account);
                  userTaskDetails.add(detail);
               }
            }
         }
      } finally {
         cursor.close();
      }
   }

   /**
    * Returns the task with the given id and its account, or null when no row matches. When a task
    * id is duplicated, only the first row is returned. Must not be called inside a suspending
    * transaction, which the assertion checks before anything runs.
    */
   @Override
   public TaskDetail getTaskDetail(String taskId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Tasks WHERE id = ?", 1);
      if(taskId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, taskId);
      }

      // The task query and the account query run in one transaction, so both read the same state
      // of the tables.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      TaskDetail detail;
      try {
         // Stays null when the cursor is empty, which is the method's not-found result.
         detail = null;
         Cursor cursor = DBUtil.query(this.database, query, true, null);
         try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            int iconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayMap<String, Account> accounts = new ArrayMap<>();

            while(cursor.moveToNext()) {
               if(!cursor.isNull(idIndex)) {
                  accounts.put(cursor.getString(idIndex), null);
               }
            }

            // All rows were scanned to collect ids, so the cursor is rewound before attaching
            // accounts and reading the first row.
            cursor.moveToPosition(-1);
            this.attachAccounts(accounts);
            if(cursor.moveToFirst()) {
               Task task;
               if(cursor.isNull(nameIndex) && cursor.isNull(priorityIndex) && cursor.isNull(isCompletedIndex) && cursor.isNull(iconIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(idIndex)) {
                  task = null;
               } else {
                  String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                  long priority = cursor.getLong(priorityIndex);
                  boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                  String iconId = cursor.isNull(iconIdIndex) ? null : cursor.getString(iconIdIndex);
                  String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  task = new Task(name, priority, isCompleted, iconId, userId, id);
               }

               Account account = !cursor.isNull(idIndex) ? accounts.get(cursor.getString(idIndex)) : null;

               detail = new TaskDetail();
               detail.setTask(task);
               detail.setAccount(account);
            }

            // Only reached when no exception was thrown. endTransaction commits only after this
            // call, so a failure while reading rolls back instead.
            this.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            // Returns the query object to Room's pool. This runs after the cursor is closed, and
            // the query must not be used afterwards.
            query.release();
         }
      } finally {
         this.database.endTransaction();
      }

      return detail;
   }

   /**
    * Returns one Summary per row of Users, in cursor order, including rows whose user is null.
    * Task and day lists are never null; users without an id or without children get empty lists.
    */
   @Override
   public List<Summary> loadSummaries() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Users", 0);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      ArrayList<Summary> summaries;
      try {
         Cursor cursor = DBUtil.query(this.database, query, true, null);
         try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int budgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
            int weddingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedding");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayMap<String, ArrayList<TaskDetail>> userTaskDetails = new ArrayMap<>();
            ArrayMap<String, ArrayList<Day>> userDays = new ArrayMap<>();

            // The first pass only registers each non-null user id with an empty list in both maps.
            // The null check before put makes duplicate ids share one list instead of replacing
            // it.
            while(cursor.moveToNext()) {
               if(!cursor.isNull(idIndex)) {
                  String userId = cursor.getString(idIndex);
                  if(userTaskDetails.get(userId) == null) {
                     userTaskDetails.put(userId, new ArrayList<>());
                  }
               }

               if(!cursor.isNull(idIndex)) {
                  String userId = cursor.getString(idIndex);
                  if(userDays.get(userId) == null) {
                     userDays.put(userId, new ArrayList<>());
                  }
               }
            }

            // The rewind is required because the next loop rebuilds rows from the start. The
            // attach calls must finish before it, since the loop reads the lists they fill.
            cursor.moveToPosition(-1);
            this.attachTaskDetails(userTaskDetails);
            this.attachDays(userDays);
            // Sized to the row count because exactly one Summary is added per row.
            summaries = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               User user;
               // A user is null only when all five columns are null. Even then, a Summary with
               // empty lists is still added.
               if(cursor.isNull(nameIndex) && cursor.isNull(budgetIndex) && cursor.isNull(weddingIndex) && cursor.isNull(premiumIndex) && cursor.isNull(idIndex)) {
                  user = null;
               } else {
                  String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                  long budget = cursor.getLong(budgetIndex);
                  long wedding = cursor.getLong(weddingIndex);
                  boolean premium = cursor.getInt(premiumIndex) != 0;
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  user = new User(name, budget, wedding, premium, id);
               }

               ArrayList<TaskDetail> taskDetails;
               if(!cursor.isNull(idIndex)) {
                  taskDetails = userTaskDetails.get(cursor.getString(idIndex));
               } else {
                  taskDetails = null;
               }

               // A user with a non-null id always found a list from the first pass, so the fresh
               // empty list is used only for users whose id is null.
               if(taskDetails == null) {
                  taskDetails = new ArrayList<>();
               }

               ArrayList<Day> days;
               if(!cursor.isNull(idIndex)) {
                  days = userDays.get(cursor.getString(idIndex));
               } else {
                  days = null;
               }

               if(days == null) {
                  days = new ArrayList<>();
               }

               Summary summary = new Summary();
               summary.setUser(user);
               summary.setTasks(taskDetails);
               summary.setDays(days);
               summaries.add(summary);
            }

            this.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            query.release();
         }
      } finally {
         this.database.endTransaction();
      }

      return summaries;
   }

   /**
    * Returns LiveData whose value is rebuilt by the callable below whenever any of the watched
    * tables changes. The build follows the same two-pass steps as loadSummaries.
    */
   @Override
   public LiveData<List<Summary>> observeSummaries() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Users", 0);
      InvalidationTracker tracker = this.database.getInvalidationTracker();
      // Covers every table read, directly or through the attach methods, so a change to accounts,
      // tasks, days or Users triggers a recompute.
      String[] tableNames = new String[]{"accounts", "tasks", "days", "Users"};
      // The same query object is reused for every recompute. It is therefore released only when
      // the callable itself is finalized, not after each call.
      Callable computeFunction = new Callable() {
         @Override
         public void finalize() {
            query.release();
         }

         @Override
         public ArrayList call() {
            // Each recompute runs in its own transaction, so users, tasks, accounts and days are
            // read from one consistent state.
            SummaryDaoImpl.this.database.beginTransaction();

            ArrayList<Summary> summaries;
            try {
               Cursor cursor = DBUtil.query(SummaryDaoImpl.this.database, query, true, null);
               try {
                  int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                  int budgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
                  int weddingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedding");
                  int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  ArrayMap<String, ArrayList<TaskDetail>> userTaskDetails = new ArrayMap<>();
                  ArrayMap<String, ArrayList<Day>> userDays = new ArrayMap<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        String userId = cursor.getString(idIndex);
                        if(userTaskDetails.get(userId) == null) {
                           userTaskDetails.put(userId, new ArrayList<>());
                        }
                     }

                     if(!cursor.isNull(idIndex)) {
                        String userId = cursor.getString(idIndex);
                        if(userDays.get(userId) == null) {
                           userDays.put(userId, new ArrayList<>());
                        }
                     }
                  }

                  // Rewinds after collecting user ids. The child lists must be filled before the
                  // second pass, which reads them to build each Summary.
                  cursor.moveToPosition(-1);
                  SummaryDaoImpl.this.attachTaskDetails(userTaskDetails);
                  SummaryDaoImpl.this.attachDays(userDays);
                  summaries = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     User user;
                     if(cursor.isNull(nameIndex) && cursor.isNull(budgetIndex) && cursor.isNull(weddingIndex) && cursor.isNull(premiumIndex) && cursor.isNull(idIndex)) {
                        user = null;
                     } else {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        long budget = cursor.getLong(budgetIndex);
                        long wedding = cursor.getLong(weddingIndex);
                        boolean premium = cursor.getInt(premiumIndex) != 0;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        user = new User(name, budget, wedding, premium, id);
                     }

                     ArrayList<TaskDetail> taskDetails;
                     if(!cursor.isNull(idIndex)) {
                        taskDetails = userTaskDetails.get(cursor.getString(idIndex));
                     } else {
                        taskDetails = null;
                     }

                     if(taskDetails == null) {
                        taskDetails = new ArrayList<>();
                     }

                     ArrayList<Day> days;
                     if(!cursor.isNull(idIndex)) {
                        days = userDays.get(cursor.getString(idIndex));
                     } else {
                        days = null;
                     }

                     if(days == null) {
                        days = new ArrayList<>();
                     }

                     Summary summary = new Summary();
                     summary.setUser(user);
                     summary.setTasks(taskDetails);
                     summary.setDays(days);
                     summaries.add(summary);
                  }

                  SummaryDaoImpl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               SummaryDaoImpl.this.database.endTransaction();
            }

            return summaries;
         }
      };
      // The true argument makes Room run the computation as a transaction-bound query. The
      // callable runs off the main thread, and its result is posted to observers.
      return tracker.createLiveData(tableNames, true, computeFunction);
   }
}
