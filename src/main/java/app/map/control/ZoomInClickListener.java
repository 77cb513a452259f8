/*
 * Turns each click into one call to the static ZoomControlView.b, passing the control given at
 * construction.
 */
package app.map.control;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public class ZoomInClickListener implements View.OnClickListener {

    /**
     * Set once; the clicked view passed to onClick is not used.
     */
    public final ZoomControlView zoomControlView;

    public ZoomInClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    @Override
    public void onClick(View v) {
        // Passes 1 to ZoomControlView.b. The zoom-out listener passes 2.
        ZoomControlView.b(zoomControlView, 1);
    }
}
