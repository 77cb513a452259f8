/*
 * Describes a camera move and turns it into a concrete CameraPose against the map's current state.
 * Each subclass implements resolve differently: BoundsUpdate fits a lat/lng box into the padded
 * view, ParamsUpdate applies optional absolute or relative changes, and PositionUpdate copies a
 * fixed position. The base class carries the shared animation settings (callbacks, duration,
 * anchor, pivot, animation type, flags) and the screen-pivot logic. The static normalize and
 * unwrapAngle helpers keep bearings in a range that makes the camera turn the short way.
 */
package app.map;

import android.graphics.PointF;

import app.map.resources.MathConstants;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.Projection;

import java.util.Objects;

/**
 * 지도의 카메라 위치, 줌, 틸트 등을 변경하는 데 사용
 */
public abstract class CameraUpdate {
    /**
     * Anchor at the middle of the content area; toScreenPivot treats an anchor equal to this as no
     * custom pivot.
     */
    public static final PointF DEFAULT_PIVOT = new PointF(0.5F, 0.5F);

    public CancelCallback cancelCallback;
    
    public FinishCallback finishCallback;
    
    public long duration;
    
    public PointF anchor = DEFAULT_PIVOT;
    
    /**
     * Explicit screen pivot; when set, toScreenPivot returns it and ignores anchor.
     */
    public PointF pivot;
    
    public AnimationType animation = AnimationType.None;
    
    public int flags = 0x0;

    /**
     * 카메라 업데이트 결과를 계산한다
     * @param map 현재 지도 상태
     * @return 계산된 카메라 포즈
     */
    public abstract CameraPose resolve(NaverMap map);

    /**
     * 중심점이 자유로운 업데이트인지 여부
     * @return 중심점이 고정된 위치가 아닌 경우 true
     */
    public boolean isCenterFree() {
        return false;
    }

    /**
     * 화면 픽셀 중심점을 계산한다
     * @param map 현재 지도
     * @return 화면 좌표 중심점
     */
    public PointF toScreenPivot(NaverMap map) {
        // Precedence: an explicit pivot wins, then a non-default anchor, otherwise null.
        if (this.pivot != null) {
            return this.pivot;
        }
        // A null result means no custom pivot; ParamsUpdate then falls back to half of map.j() and
        // map.h().
        if (this.anchor == null || DEFAULT_PIVOT.equals(this.anchor)) {
            return null;
        }
        // The anchor is a fraction of the space left after contentPadding, with indices 0 and 2
        // taken from map.j() and 1 and 3 from map.h(). Example: j() = 1000, padding {20, 10, 30,
        // 40} and anchor.x = 0.25 give 950 * 0.25 + 20 = 257.5.
        int[] padding = map.g.contentPadding;
        float padH = (map.j() - padding[0]) - padding[2];
        float padV = (map.h() - padding[1]) - padding[3];
        return new PointF(padding[0] + (padH * this.anchor.x), padding[1] + (padV * this.anchor.y));
    }

    /**
     * 각도를 -180 ~ 180 범위로 정규화한다 (-180은 180으로 바꾼다)
     * @param angle 원본 각도
     * @return 정규화된 각도
     */
    public static double normalize(double angle) {
        double normalized = MathUtils.wrap(angle, -180.0d, 180.0d);
        // Folds -180 into 180 so both ends of the range give one value: normalize(-180) and
        // normalize(180) both return 180.
        return normalized == -180.0d ? 180.0d : normalized;
    }

    /**
     * 각도를 언래핑하여 최단 경로로 회전하도록 조정
     * @param base 기준 각도
     * @param value 목표 각도
     * @return 언래핑된 목표 각도
     */
    public static double unwrapAngle(double base, double value) {
        // Shifts the target by a full turn when it lies more than 180 degrees from base. Example:
        // base 170 and value -170 differ by -340, so 190 is returned, a 20-degree turn instead of
        // 340.
        if (value - base > 180.0d) {
            return value - 360.0d;
        }
        if (value - base < -180.0d) {
            return value + 360.0d;
        }
        return value;
    }

    /**
     * 파라미터를 카메라 업데이트로 변환
     * @param params 카메라 파라미터
     * @return 카메라 업데이트 객체
     */
    public static CameraUpdate fromParams(CameraUpdateParams params) {
        return new ParamsUpdate(params);
    }

    /**
     * 화면 픽셀 단위의 이동량만큼 카메라를 이동
     * @param pivot 화면 픽셀 이동량
     * @return 카메라 업데이트 객체
     */
    public static CameraUpdate ofPivot(PointF pivot) {
        // Target stays null so ParamsUpdate.resolve takes the pivot branch and moves the camera by
        // this screen offset.
        CameraUpdateParams params = new CameraUpdateParams();
        params.target = null;
        params.pivot = pivot;
        return fromParams(params);
    }

    /**
     * 지정한 줌 레벨로 변경
     * @param zoom 목표 줌 레벨
     * @return 카메라 업데이트 객체
     */
    public static CameraUpdate ofZoom(double zoom) {
        CameraUpdateParams params = new CameraUpdateParams();
        params.zoom = zoom;
        // zoomBy is cleared so only the absolute zoom applies, the reverse of what
        // CameraUpdateParams.setZoomBy does.
        params.zoomBy = Double.NaN;
        return fromParams(params);
    }

    /**
     * 카메라 경계를 기준으로 업데이트 생성
     */
    public static class BoundsUpdate extends CameraUpdate {
        public final LatLngBounds bounds;
        public final int paddingLeft;
        public final int paddingTop;
        public final int paddingRight;
        public final int paddingBottom;

        static {
            Math.log(2.0);
        }

        public BoundsUpdate(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            this.bounds = bounds;
            this.paddingLeft = paddingLeft;
            this.paddingTop = paddingTop;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
        }

        /**
         * Projects the corners at the current zoom and compares their screen box with the space
         * left after content padding and this update's padding. The zoom then changes by the
         * logarithm of the smaller ratio so both axes fit.
         */
        @Override
        public CameraPose resolve(NaverMap naverMap) {
            LatLngBounds latLngBounds = this.bounds;
            int paddingLeft = this.paddingLeft;
            int paddingTop = this.paddingTop;
            int paddingRight = this.paddingRight;
            int paddingBottom = this.paddingBottom;
            int mapSize = MathConstants.ZERO;
            double zoom = naverMap.getCameraPosition().zoom;
            LatLng[] corners = latLngBounds.toPolygon();
            float minX = Float.POSITIVE_INFINITY;
            float minY = Float.POSITIVE_INFINITY;
            float maxX = Float.NEGATIVE_INFINITY;
            float maxY = Float.NEGATIVE_INFINITY;
            // Keeps the minimum and maximum of every projected corner, forming the screen box the
            // bounds cover at the current zoom.
            for (LatLng projectToCoord : corners) {
                PointF projectToPoint = naverMap.getProjection().projector.toScreenPoint(projectToCoord, zoom, 0.0d, 0.0d, false);
                minX = projectToPoint.x < minX ? projectToPoint.x : minX;
                minY = projectToPoint.y < minY ? projectToPoint.y : minY;
                maxX = projectToPoint.x > maxX ? projectToPoint.x : maxX;
                maxY = projectToPoint.y > maxY ? projectToPoint.y : maxY;
            }
            int viewWidth = naverMap.j();
            int padding[] = naverMap.g.contentPadding;
            int availableWidth = viewWidth - padding[0] - padding[2] - paddingLeft - paddingRight;
            int viewHeight = naverMap.h();
            int[] paddingArr = naverMap.g.contentPadding;
            int availableHeight = viewHeight - paddingArr[1] - paddingArr[3] - paddingTop - paddingBottom;
            // The smaller ratio lets the tighter axis decide. Example: 900 px available for a 300
            // px wide box and 600 px for a 300 px tall box give ratios 3 and 2, so log(2) divided
            // by MathConstants.LN_2 is added to the current zoom.
            double log = Math.log(Math.min(((double) availableWidth) / ((double) (maxX - minX)), ((double) availableHeight) / ((double) (maxY - minY)))) / MathConstants.LN_2;
            // The new zoom goes through MathUtils.clamp with the map's minimum and maximum zoom.
            double newZoom = MathUtils.clamp(log + zoom, naverMap.g.zoomLimits.getMinZoom(), naverMap.g.zoomLimits.getMaxZoom());
            Projection projection = naverMap.getProjection();
            LatLng center = this.bounds.getCenter();
            // The center is projected at the new zoom, so the padding offset below is in pixels of
            // the final view.
            PointF centerPoint = projection.projector.toScreenPoint(center, newZoom);
            // Shifts the point by half the padding difference so the bounds sit centered in the
            // unpadded part. Example: paddingLeft 100 and paddingRight 0 move it 50 px toward
            // negative x, so the resolved target lies left of the bounds center.
            centerPoint.offset(((float) (this.paddingRight - this.paddingLeft)) / 2.0f, ((float) (this.paddingBottom - this.paddingTop)) / 2.0f);
            return new CameraPose(naverMap.getProjection().projector.fromScreenPoint(centerPoint, newZoom), newZoom);
        }
    }

    /**
     * 파라미터 기반 카메라 업데이트
     */
    public static class ParamsUpdate extends CameraUpdate {
        public final CameraUpdateParams params;

        public ParamsUpdate(CameraUpdateParams params) {
            this.params = params;
        }

        /**
         * Combines the current camera position with whichever params are set; NaN numbers and a
         * null target or pivot keep the current value.
         */
        @Override
        public CameraPose resolve(NaverMap naverMap) {
            CameraUpdateParams params = this.params;
            PointF pivot = toScreenPivot(naverMap);
            PointF offset;
            Objects.requireNonNull(params);
            CameraPosition position = naverMap.getCameraPosition();
            LatLng target = params.target;
            // Target precedence: explicit target, then a screen offset from params.pivot, then the
            // current target. The offset is subtracted from the screen pivot, or from half of
            // map.j() and map.h() when toScreenPivot returns null. Example: j() = 1000, h() = 800
            // and params.pivot (100, -50) give the screen point (400, 450), which is turned back
            // into a LatLng.
            LatLng newTarget = target != null ? target
                    : params.pivot != null ? naverMap.getProjection().projector.fromScreenPoint((pivot == null ? new PointF((((float) naverMap.j()) / 2.0f) - params.pivot.x, (((float) naverMap.h()) / 2.0f) - params.pivot.y) : new PointF(pivot.x - (offset = params.pivot).x, pivot.y - offset.y)), Double.NaN, Double.NaN, Double.NaN, false) : position.target;
            // The current bearing is normalized first so unwrapAngle compares values in the same
            // range.
            double bearing = normalize(position.bearing);
            // An absolute bearing wins over bearingBy; unwrapping it against the current bearing
            // makes the turn go the short way.
            if (!Double.isNaN(params.bearing)) {
                bearing = unwrapAngle(bearing, normalize(params.bearing));
            } else if (!Double.isNaN(params.bearingBy)) {
                // The relative bearing is added without normalizing, so the result can fall
                // outside -180..180.
                bearing += params.bearingBy;
            }
            double currentZoom = position.zoom;
            double zoom = params.zoom;
            double zoomBy = params.zoomBy;
            double currentTilt = position.tilt;
            double tilt = params.tilt;
            double tiltBy = params.tiltBy;
            // Zoom and tilt follow one rule: an absolute value wins, else current plus the delta,
            // else current. Example: current zoom 10, zoom NaN and zoomBy 2 give 12.
            return new CameraPose(newTarget, Double.isNaN(zoom) ? !Double.isNaN(zoomBy) ? currentZoom + zoomBy : currentZoom : zoom, !Double.isNaN(tilt) ? tilt : !Double.isNaN(tiltBy) ? currentTilt + tiltBy : currentTilt, bearing);
        }

        @Override
        public boolean isCenterFree() {
            CameraUpdateParams params = this.params;
            // True only when resolve keeps the current target, meaning neither target nor pivot is
            // set.
            return !(params.target != null || params.pivot != null);
        }
    }

    /**
     * 위치 기반 카메라 업데이트
     */
    public static class PositionUpdate extends CameraUpdate {
        public final CameraPosition position;

        public PositionUpdate(CameraPosition position) {
            this.position = position;
        }

        @Override
        public CameraPose resolve(NaverMap naverMap) {
            CameraPosition cameraPosition = this.position;
            // Target, zoom and tilt are copied as given; only the bearing is normalized and
            // unwrapped against the current one.
            return new CameraPose(cameraPosition.target, cameraPosition.zoom, cameraPosition.tilt,
                    unwrapAngle(normalize(naverMap.getCameraPosition().bearing), normalize(this.position.bearing)));
        }
    }

    /**
     * 계산된 카메라 위치
     */
    public static final class CameraPose {
        public final LatLng target;
        public final double zoom;
        public final double tilt;
        public final double bearing;

        /**
         * Two-argument form used by BoundsUpdate; tilt and bearing are set to 0.
         */
        public CameraPose(LatLng target, double zoom) {
            this.target = target;
            this.zoom = zoom;
            this.tilt = 0.0;
            this.bearing = 0.0;
        }

        public CameraPose(LatLng target, double zoom, double tilt, double bearing) {
            this.target = target;
            this.zoom = zoom;
            this.tilt = tilt;
            this.bearing = bearing;
        }
    }

    public interface CancelCallback {
        void onCancel();
    }

    public interface FinishCallback {
        void onFinish();
    }
}
