/*
 * GL surface renderer that hands map setup to the UI thread and clears the surface view's
 * background once drawing has begun. When the surface is created, it posts a call to initMap on
 * the view's delegate. On the first drawn frame, it posts a call that makes the surface view's
 * background transparent. Calling a() re-arms that step.
 */
package app.map;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.map.renderer.glsurface.BaseGLRenderer;

public class MapGLRenderer extends BaseGLRenderer {
    public final NaverMapView mapView;
    public final GLSurfaceView surfaceView;
    /**
     * True once the background-clearing call has been posted for the current run; a() resets it so
     * that the next frame posts it again.
     */
    public boolean backgroundSet;

    public MapGLRenderer(NaverMapView mapView, Context context, GLSurfaceView glSurfaceView, boolean msaaEnabled, int fpsLimit, boolean zOrderMediaOverlay, boolean preserveContext, GLSurfaceView surfaceView) {
        super(context, glSurfaceView, msaaEnabled, fpsLimit, zOrderMediaOverlay, preserveContext);
        this.mapView = mapView;
        this.surfaceView = surfaceView;
    }

    @Override
    public void a() {
        super.a();
        backgroundSet = false;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // The check means only one post is made per run, not one per frame.
        if (!backgroundSet) {
            backgroundSet = true;
            // View changes must happen on the UI thread, so the change is posted rather than made
            // here on the GL thread.
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    surfaceView.setBackgroundColor(0);
                }
            });
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // initMap builds the map and touches views, so it is posted to the UI thread instead of
        // running in this GL callback.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                mapView.delegate.initMap();
            }
        });
    }
}
