// Stands in for the map SDK's com.naver.maps.map.renderer.MapRenderer (not served). No GL or
// Vulkan here: events queued for the render thread run at once on the calling thread, and
// onSurfaceCreated is called by the surface stand-ins once their view is attached. e is the frame
// interval in nanoseconds and a() the surface teardown, internals with no public name.
package com.naver.maps.map.renderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MapRenderer {
    public long e;
    public boolean surfaceCreated;
    public long frames;

    public void queueEvent(Runnable runnable) {
        runnable.run();
    }

    /** The surface is going away. */
    public void a() {
        surfaceCreated = false;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceCreated = true;
    }

    public void onDrawFrame(GL10 gl) {
        frames++;
    }
}
