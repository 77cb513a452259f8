package app.map.renderer.texture;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import com.naver.maps.map.renderer.MapRenderer;

/**
 * Stands in for the map SDK's TextureView renderer (not served). No GL thread is started: once the
 * view is attached the surface counts as created and one frame as drawn; on detach the surface goes.
 */
public class BaseTextureRenderer extends MapRenderer {
    public final TextureView textureView;

    public BaseTextureRenderer(Context context, TextureView textureView, boolean msaaEnabled, int fpsLimit, boolean translucentSurface) {
        this.textureView = textureView;
        textureView.setOpaque(!translucentSurface);
        textureView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onSurfaceCreated(null, null);
                onDrawFrame(null);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                queueEvent(BaseTextureRenderer.this::a);
            }
        });
    }
}
