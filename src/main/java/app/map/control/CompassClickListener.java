/*
 * Resets the camera of the map attached to a compass widget when the compass is tapped. It builds
 * a camera update with zero tilt and zero bearing and moves the map with an easing animation.
 */
package app.map.control;

import android.view.View;

import app.map.AnimationType;
import app.map.CameraUpdate;
import app.map.CameraUpdateParams;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.CompassView;

public class CompassClickListener implements View.OnClickListener {

    public final CompassView compassView;

    public CompassClickListener(CompassView compassView) {
        this.compassView = compassView;
    }

    @Override
    public void onClick(View v) {
        NaverMap map = compassView.getMap();
        // The compass may not be bound to a map yet, and the tap is then ignored.
        if (map == null) {
            return;
        }

        CameraUpdateParams params = new CameraUpdateParams();
        params.tilt = 0.0;
        params.tiltBy = Double.NaN;
        params.setBearing(0);

        CameraUpdate update = CameraUpdate.fromParams(params);
        update.animation = AnimationType.Easing;
        update.duration = -1L;
        update.flags = -2;

        map.moveCamera(update);
    }
}
