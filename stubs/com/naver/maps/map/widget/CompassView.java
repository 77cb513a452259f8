// Stands in for the map SDK's com.naver.maps.map.widget.CompassView (not served): a button that,
// with a map set, turns the camera back to north-up and flat (CompassClickListener).
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.naver.maps.map.NaverMap;

import app.map.control.CompassClickListener;

public class CompassView extends ImageView {
    /** The map the compass acts on. */
    public NaverMap r;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new CompassClickListener(this));
    }

    public NaverMap getMap() {
        return r;
    }

    public void setMap(NaverMap map) {
        r = map;
        setVisibility(map != null ? VISIBLE : GONE);
    }
}
