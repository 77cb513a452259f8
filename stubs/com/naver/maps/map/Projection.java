// Stands in for the map SDK's com.naver.maps.map.Projection (not served). Its projector (an
// internal with no public name) maps coordinates to screen pixels and back in Web Mercator around
// the camera target, which sits at the centre of the area inside the content padding. Tilt and
// bearing are not applied.
package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class Projection {
    /** World width in pixels at zoom 0. */
    private static final double TILE_SIZE = 256.0;

    public final NaverMap map;
    public final Projector projector = new Projector();

    Projection(NaverMap map) {
        this.map = map;
    }

    public final class Projector {

        public PointF toScreenPoint(LatLng coord, double zoom) {
            return toScreenPoint(coord, zoom, Double.NaN, Double.NaN, false);
        }

        /** A NaN zoom means the camera's zoom. */
        public PointF toScreenPoint(LatLng coord, double zoom, double tilt, double bearing, boolean wrap) {
            CameraPosition camera = map.getCameraPosition();
            double scale = scale(zoom);
            PointF centre = centre();
            return new PointF((float) (centre.x + (worldX(coord.longitude) - worldX(camera.target.longitude)) * scale),
                    (float) (centre.y + (worldY(coord.latitude) - worldY(camera.target.latitude)) * scale));
        }

        public LatLng fromScreenPoint(PointF point, double zoom) {
            return fromScreenPoint(point, zoom, Double.NaN, Double.NaN, false);
        }

        /** A NaN zoom means the camera's zoom. */
        public LatLng fromScreenPoint(PointF point, double zoom, double tilt, double bearing, boolean wrap) {
            CameraPosition camera = map.getCameraPosition();
            double scale = scale(zoom);
            PointF centre = centre();
            double x = worldX(camera.target.longitude) + (point.x - centre.x) / scale;
            double y = worldY(camera.target.latitude) + (point.y - centre.y) / scale;
            double longitude = x * 360.0 - 180.0;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
            return new LatLng(latitude, longitude);
        }

        private double scale(double zoom) {
            return TILE_SIZE * Math.pow(2.0, Double.isNaN(zoom) ? map.getCameraPosition().zoom : zoom);
        }

        private PointF centre() {
            int[] padding = map.g.contentPadding;
            return new PointF(padding[0] + (map.j() - padding[0] - padding[2]) / 2.0F,
                    padding[1] + (map.h() - padding[1] - padding[3]) / 2.0F);
        }

        /** 0..1 across the world, west to east. */
        private double worldX(double longitude) {
            return (longitude + 180.0) / 360.0;
        }

        /** 0..1 across the world, north to south. */
        private double worldY(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
        }
    }
}
