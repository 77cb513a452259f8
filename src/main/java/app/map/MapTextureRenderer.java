/*
 * TextureView renderer that, once its GL surface exists, posts initMap on the view's delegate so
 * the map is built on the UI thread.
 */
package app.map;

import android.content.Context;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.map.renderer.texture.BaseTextureRenderer;

public class MapTextureRenderer extends BaseTextureRenderer {
    public final NaverMapView mapView;

    public MapTextureRenderer(NaverMapView mapView, Context context, TextureView textureView, boolean msaaEnabled, int fpsLimit, boolean translucent) {
        super(context, textureView, msaaEnabled, fpsLimit, translucent);
        this.mapView = mapView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // initMap posts to the UI thread because it creates views and the map outside this GL
        // callback. Its own guard means a repeated surface creation does not rebuild the map.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                mapView.delegate.initMap();
            }
        });
    }
}
