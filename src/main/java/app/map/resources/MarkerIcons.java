/*
 * Exposes one shared marker image, created when the class is first initialised.
 */
package app.map.resources;

import com.naver.maps.map.overlay.OverlayImage;

import dev.lordeza.maru.R;

public class MarkerIcons {

    public static final OverlayImage greenMarkerIcon;

    // Only the green icon is kept; the others are still loaded in the same order.
    static {
        // The static block runs once, on first use of the class, and calls fromResource for all
        // eleven drawables in this order. An exception from any call fails class initialisation,
        // and later uses of MarkerIcons then throw NoClassDefFoundError.
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_blue);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_gray);
        greenMarkerIcon = OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_green);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_lightblue);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_pink);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_red);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_yellow);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_black);

        OverlayImage.fromResource(R.drawable.navermap_default_cluster_icon_low_density);
        OverlayImage.fromResource(R.drawable.navermap_default_cluster_icon_medium_density);
        OverlayImage.fromResource(R.drawable.navermap_default_cluster_icon_high_density);
    }
}
