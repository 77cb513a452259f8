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
            Class rendererClass,
            boolean glslShaderUseFullForm,
            boolean enableValidLayer
    ) {
        super(context, surfaceView, rendererClass, glslShaderUseFullForm, enableValidLayer);

        this.host = host;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        host.post(new Runnable() {
            @Override
            public void run() {
                host.surfaceListener.onSurfaceCreated();
            }
        });

        super.onSurfaceCreated(gl, config);
    }
}
