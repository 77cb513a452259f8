/*
 * Declares the DAO getters the data layer uses; the Room subclass decides how each DAO instance is
 * created and shared.
 */
package dev.lordeza.maru.data.source.local;

import androidx.room.RoomDatabase;

import app.data.dao.AccountDao;
import app.data.dao.DayDao;
import app.data.dao.DirectionDao;
import app.data.dao.SummaryDao;
import app.data.dao.TaskDao;
import app.data.dao.UserDao;

/**
 * The app's Room database: Users, tasks, accounts, days and the directions cache. Room builds it
 * from MaruDatabase_Impl.
 */
public abstract class MaruDatabase extends RoomDatabase {
   public static final String DATABASE_NAME = "maru.db";

   /**
    * MaruDatabase_Impl returns the same instance on every call, built on first use.
    */
   public abstract SummaryDao summaryDao();

   public abstract TaskDao taskDao();

   public abstract UserDao userDao();

   public abstract DayDao dayDao();

   public abstract AccountDao accountDao();

   public abstract DirectionDao directionDao();
}
