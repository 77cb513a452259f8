/*
 * Declares blocking day writes: upsert one, delete one returning the rows removed, and delete all.
 */
package app.data.dao;

import dev.lordeza.maru.data.Day;

/**
 * Writes the days table; the implementation is DayDaoImpl.
 */
public interface DayDao {
   void insertDay(Day day);

   int deleteDay(Day day);

   void deleteDays();
}
