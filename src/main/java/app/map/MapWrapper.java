package app.map;

import com.naver.maps.map.NaverMap;

/**
 * NaverMap 참조를 보관하는 래퍼
 */
public final class MapWrapper {

    public final NaverMap map;

    public MapWrapper(NaverMap map) {
        this.map = map;
    }
}
