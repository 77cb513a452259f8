// Stands in for the map SDK's controls layer (com.naver.maps.map.MapControlsView, not served): a
// frame holding the compass, scale bar, zoom buttons, location button, indoor level picker and
// logo. Its one-letter fields are the internals the SDK's own view code reaches; u is the map the
// controls act on.
package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.naver.maps.map.widget.CompassView;
import com.naver.maps.map.widget.IndoorLevelPickerView;
import com.naver.maps.map.widget.LocationButtonView;
import com.naver.maps.map.widget.LogoView;
import com.naver.maps.map.widget.ScaleBarView;
import com.naver.maps.map.widget.ZoomControlView;

import dev.lordeza.maru.R;

public class MapControlsView extends FrameLayout {
    public CompassView o;
    public ScaleBarView p;
    public ZoomControlView q;
    public LocationButtonView r;
    public IndoorLevelPickerView s;
    public LogoView t;
    public NaverMap u;

    public MapControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.navermap_map_controls, this);
        o = findViewById(R.id.navermap_compass);
        p = findViewById(R.id.navermap_scale_bar);
        q = findViewById(R.id.navermap_zoom_control);
        r = findViewById(R.id.navermap_location_button);
        s = findViewById(R.id.navermap_indoor_level_picker);
        t = findViewById(R.id.navermap_logo);
    }
}
