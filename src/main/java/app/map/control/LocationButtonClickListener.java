/*
 * Handles taps on the location button. It looks up the map bound to the button and returns when
 * there is none. Otherwise it only checks that the map's j field is non-null, throwing
 * NullPointerException if it is not.
 */
package app.map.control;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.LocationButtonView;

import java.util.Objects;

public class LocationButtonClickListener implements View.OnClickListener {

    public final LocationButtonView locationButtonView;

    public LocationButtonClickListener(LocationButtonView button) {
        locationButtonView = button;
    }

    @Override
    public void onClick(View v) {
        NaverMap map = locationButtonView.getMap();
        if (map == null) {
            return;
        }

        Objects.requireNonNull(map.j);
    }
}
