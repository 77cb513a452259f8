// Stands in for the map SDK's com.naver.maps.map.widget.ScaleBarView (not served): it only keeps its map
// and shows while it has one; nothing is drawn.
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.naver.maps.map.NaverMap;

public class ScaleBarView extends View {
    public NaverMap map;

    public ScaleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        this.map = map;
        setVisibility(map != null ? VISIBLE : GONE);
    }
}
