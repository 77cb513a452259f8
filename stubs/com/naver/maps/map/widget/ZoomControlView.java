// Stands in for the map SDK's com.naver.maps.map.widget.ZoomControlView (not served): zoom-in and
// zoom-out buttons that, with a map set, zoom its camera by one step about the centre.
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.naver.maps.map.NaverMap;

import app.map.AnimationType;
import app.map.CameraUpdate;
import app.map.CameraUpdateParams;
import dev.lordeza.maru.R;
import app.map.control.ZoomInClickListener;
import app.map.control.ZoomOutClickListener;

public class ZoomControlView extends LinearLayout {
    public NaverMap map;

    public ZoomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.navermap_zoom_control, this);
        findViewById(R.id.navermap_zoom_in).setOnClickListener(new ZoomInClickListener(this));
        findViewById(R.id.navermap_zoom_out).setOnClickListener(new ZoomOutClickListener(this));
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        this.map = map;
        setVisibility(map != null ? VISIBLE : GONE);
    }

    /** A button of the view was clicked: 1 zooms in by one, 2 zooms out by one. */
    public static void b(ZoomControlView view, int button) {
        NaverMap map = view.map;
        if (map == null) {
            return;
        }
        CameraUpdateParams params = new CameraUpdateParams();
        params.setZoomBy(button == 1 ? 1.0 : -1.0);
        CameraUpdate update = CameraUpdate.fromParams(params);
        update.animation = AnimationType.Easing;
        update.flags = -2;
        map.moveCamera(update);
    }
}
