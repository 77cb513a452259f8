/*
 * Holds optional camera changes for ParamsUpdate: every number starts as NaN, meaning unset, and
 * target and pivot start null. Each setter clears its absolute or relative partner so only one of
 * the pair applies.
 */
package app.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

/**
 * 카메라 업데이트 파라미터를 담는 데이터 컨테이너
 */
public final class CameraUpdateParams {
    public double zoom = Double.NaN;
    public double zoomBy = Double.NaN;
    public double tilt = Double.NaN;
    public double tiltBy = Double.NaN;
    public double bearing = Double.NaN;
    public double bearingBy = Double.NaN;
    public PointF pivot;
    public LatLng target;

    public CameraUpdateParams setBearing(double bearing) {
        this.bearing = bearing;
        this.bearingBy = Double.NaN;
        return this;
    }

    public CameraUpdateParams setZoomBy(double zoomBy) {
        this.zoomBy = zoomBy;
        this.zoom = Double.NaN;
        return this;
    }
}
