// Stands in for the map SDK's com.naver.maps.map.renderer.vulkan.VulkanMapRenderer (not served).
// Vulkan is never available here, so i() (whether the renderer can run) answers false and the map
// view falls back to its GL view.
package com.naver.maps.map.renderer.vulkan;

import android.content.Context;

import com.naver.maps.map.renderer.MapRenderer;

import app.map.surface.VulkanSurfaceView;

public class VulkanMapRenderer extends MapRenderer {
    public final VulkanSurfaceView surfaceView;

    public VulkanMapRenderer(Context context, VulkanSurfaceView surfaceView, boolean msaaEnabled, int fpsLimit, boolean zOrderMediaOverlay) {
        this.surfaceView = surfaceView;
    }

    public boolean i() {
        return false;
    }
}
