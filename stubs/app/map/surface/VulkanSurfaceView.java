package app.map.surface;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stands in for the map SDK's Vulkan surface view (not served): a plain surface; the Vulkan
 * renderer stand-in never runs on it.
 */
public class VulkanSurfaceView extends SurfaceView {
    public VulkanSurfaceView(Context context) {
        super(context);
    }
}
