// Stands in for the map SDK's indoor map holder (an internal with no public name): only whether
// indoor maps are on.
package com.naver.maps.map;

public final class IndoorMap {
    public boolean d;

    public void setEnabled(boolean enabled) {
        d = enabled;
    }
}
