// Stands in for the map SDK's com.naver.maps.map.app.OpenSourceLicenseActivity (not served): an empty
// screen opened from the map's info dialog.
package com.naver.maps.map.app;

import android.app.Activity;

public class OpenSourceLicenseActivity extends Activity {
}
