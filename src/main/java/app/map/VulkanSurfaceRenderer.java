/*
 * Vulkan map renderer that ties surface creation to map setup: when the surface is created it
 * posts host.delegate.initMap() through the host view, then continues with the normal surface
 * setup in VulkanMapRenderer.
 */
package app.map;

import android.content.Context;

import app.map.surface.VulkanSurfaceView;

import com.naver.maps.map.renderer.vulkan.VulkanMapRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VulkanSurfaceRenderer extends VulkanMapRenderer {

    public final NaverMapView host;

    public VulkanSurfaceRenderer(
            NaverMapView host,
            Context context,
            VulkanSurfaceView surfaceView,
            boolean msaaEnabled,
            int fpsLimit,
            boolean zOrderMediaOverlay
    ) {
        super(context, surfaceView, msaaEnabled, fpsLimit, zOrderMediaOverlay);

        this.host = host;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // initMap is queued through host.post instead of being called here, so it runs when host
        // executes the posted task, not inside this callback.
        host.post(new Runnable() {
            @Override
            public void run() {
                host.delegate.initMap();
            }
        });

        super.onSurfaceCreated(gl, config);
    }
}
