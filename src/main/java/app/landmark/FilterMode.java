/*
 * Each constant pairs a display title and a card icon with a coordinate. Every constant uses the
 * same landmark icon, so the cards differ only by title and position.
 */
package app.landmark;

import dev.lordeza.maru.R;

/**
 * The destinations of the landmark screen's card pager: one card per constant, in this order,
 * each with its title, card icon and position.
 */
public enum FilterMode {
    INCHEON_AIRPORT("인천국제공항", R.drawable.ic_contents_landmark, 37.4602, 126.4407),
    GIMPO_AIRPORT("김포국제공항", R.drawable.ic_contents_landmark, 37.5587, 126.7945),
    SEOUL_STATION("서울역", R.drawable.ic_contents_landmark, 37.5547, 126.9707);

    public final String title;
    public final int iconId;
    /**
     * These are boxed Doubles filled from the constructor's double parameters, so no constant ever
     * holds null here.
     */
    public final Double latitude;
    public final Double longitude;

    FilterMode(String title, int iconId, double latitude, double longitude) {
        this.title = title;
        this.iconId = iconId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
