// Stands in for the map SDK's com.naver.maps.map.app.LegalNoticeActivity (not served): an empty
// screen opened from the map's info dialog.
package com.naver.maps.map.app;

import android.app.Activity;

public class LegalNoticeActivity extends Activity {
}
