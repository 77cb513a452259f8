// Stands in for the map SDK's com.naver.maps.map.widget.LocationButtonView (not served): a button
// handled by LocationButtonClickListener while a map is set.
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.naver.maps.map.NaverMap;

import app.map.control.LocationButtonClickListener;

public class LocationButtonView extends ImageView {
    /** The map the button acts on. */
    public NaverMap t;

    public LocationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new LocationButtonClickListener(this));
    }

    public NaverMap getMap() {
        return t;
    }

    public void setMap(NaverMap map) {
        t = map;
        setVisibility(map != null ? VISIBLE : GONE);
    }
}
