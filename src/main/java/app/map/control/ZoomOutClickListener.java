/*
 * Turns each click into one call to the static ZoomControlView.b, passing the control stored at
 * construction.
 */
package app.map.control;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public class ZoomOutClickListener implements View.OnClickListener {

    public final ZoomControlView zoomControlView;

    public ZoomOutClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    /**
     * The view argument is ignored, so any view it is attached to acts alike.
     */
    @Override
    public void onClick(View v) {
        // Passes 2 to ZoomControlView.b. The zoom-in listener passes 1.
        ZoomControlView.b(zoomControlView, 2);
    }
}
