// Stands in for the map SDK's com.naver.maps.map.widget.LogoView (not served): the logo; a click
// opens the map's info dialog (LogoClickListener) while it is clickable.
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.naver.maps.map.NaverMap;

import app.map.control.LogoClickListener;

public class LogoView extends ImageView {
    public NaverMap map;

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new LogoClickListener(this));
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        this.map = map;
        setVisibility(map != null ? VISIBLE : GONE);
    }
}
