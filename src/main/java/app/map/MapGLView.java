/*
 * GLSurfaceView that holds the map. It shows the configured background colour from the moment it
 * is attached. On detach, it runs the renderer's a() on the GL thread and waits for it to finish
 * before it lets the surface go.
 */
package app.map;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.naver.maps.map.NaverMapOptions;
import com.naver.maps.map.renderer.MapRenderer;

import java.util.concurrent.CountDownLatch;

public class MapGLView extends GLSurfaceView {
    public final NaverMapOptions options;
    public final NaverMapView mapView;

    @Override
    public void onAttachedToWindow() {
        // The colour is set before super so that it is in place before anything is drawn.
        setBackgroundColor(options.backgroundColor);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        final MapRenderer renderer = mapView.delegate.renderer;
        // With no renderer, the view detaches straight away.
        if (renderer != null) {
            // run on the GL thread and wait until it has finished
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            renderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.a();
                    countDownLatch.countDown();
                }
            });
            try {
                // Blocks the UI thread until the GL thread has run a(). An interrupt ends the wait
                // early, and detaching goes on.
                countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
        }
        // Called last, because GLSurfaceView stops its GL thread in its own onDetachedFromWindow,
        // and a queued event would then never run.
        super.onDetachedFromWindow();
    }

    public MapGLView(NaverMapView mapView, Context context, NaverMapOptions mapOptions) {
        super(context);
        this.mapView = mapView;
        this.options = mapOptions;
    }
}
