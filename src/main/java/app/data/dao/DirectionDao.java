/*
 * Declares a blocking upsert of one direction and a lookup of its stored JSON by longitude and
 * latitude.
 */
package app.data.dao;

import dev.lordeza.maru.data.Direction;

/**
 * Caches route responses by goal; the implementation is DirectionDaoImpl.
 */
public interface DirectionDao {
   void insertDirection(Direction direction);

   String getDirectionJson(double longitude, double latitude);
}
