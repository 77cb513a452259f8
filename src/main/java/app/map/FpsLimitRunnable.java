/*
 * Applies the owner's fps value to a renderer, reading owner.fps when run rather than at
 * construction.
 */
package app.map;

import com.naver.maps.map.renderer.MapRenderer;

import java.util.Objects;

/**
 * 렌더러의 FPS 제한을 설정하는 실행기
 */
public class FpsLimitRunnable implements Runnable {

    public final MapInitializer owner;
    public final MapRenderer renderer;

    public FpsLimitRunnable(MapInitializer owner, MapRenderer renderer) {
        this.owner = owner;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        MapRenderer renderer = this.renderer;
        int fps = owner.fps;
        Objects.requireNonNull(renderer);
        // Stores 1000000000 / fps with integer division, e.g. 60 gives 16666666; zero or negative
        // fps stores 0 and avoids dividing by zero.
        renderer.e = fps <= 0 ? 0 : 1000000000 / fps;
    }
}
