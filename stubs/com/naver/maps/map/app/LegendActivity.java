// Stands in for the map SDK's com.naver.maps.map.app.LegendActivity (not served): an empty
// screen opened from the map's info dialog.
package com.naver.maps.map.app;

import android.app.Activity;

public class LegendActivity extends Activity {
}
