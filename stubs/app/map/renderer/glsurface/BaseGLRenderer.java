package app.map.renderer.glsurface;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.naver.maps.map.renderer.MapRenderer;

/**
 * Stands in for the map SDK's GLSurfaceView renderer (not served). No GL thread is started: once
 * the view is attached the surface counts as created and one frame as drawn, on the view's thread.
 */
public class BaseGLRenderer extends MapRenderer {
    public final GLSurfaceView glSurfaceView;

    public BaseGLRenderer(Context context, GLSurfaceView glSurfaceView, boolean msaaEnabled, int fpsLimit, boolean zOrderMediaOverlay, boolean preserveEglContextOnPause) {
        this.glSurfaceView = glSurfaceView;
        glSurfaceView.setPreserveEGLContextOnPause(preserveEglContextOnPause);
        glSurfaceView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onSurfaceCreated(null, null);
                onDrawFrame(null);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
