/*
 * Robolectric tests that drive the landmark screen against a local DirectionsServer, which is
 * started before each test and stopped after it. Every test opens the screen through openLandmark,
 * which fakes the last GPS fix, registers a couple, navigates from the More tab and grants the
 * location request. tapCard then selects a destination card and waits for the request on the
 * network thread to finish. assertRoute checks the markers, the route overlay and the camera
 * afterwards. The last test drives the map view's compass, its zoom-out button and a double tap.
 */
package dev.lordeza.maru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NaverMap;

import app.landmark.FilterMode;
import app.landmark.LandmarkViewModel;
import app.map.NaverMapView;
import app.ui.ConsumableEvent;
import app.ui.binding.FilterCardBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.LandmarkBottomSheetBinding;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.view.landmark.LandmarkFragment;
import dev.lordeza.maru.view.more.MoreFragment;

import kotlin.Unit;

import naveropenapi.DirectionsServer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J28 the landmark screen with the local directions server, J29 the map view's gestures and controls. */
@RunWith(RobolectricTestRunner.class)
public class LandmarkJobsTest {

    // The couple's place: Seoul City Hall.
    private static final double HOME_LAT = 37.5663;
    private static final double HOME_LNG = 126.9779;

    /**
     * A new server for each test, started in startServer and stopped in stopServer.
     */
    private DirectionsServer server;

    @Before
    public void startServer() throws Exception {
        // The server listens on the port of the app's configured base URL, so the app's requests
        // reach it unchanged; Uri.getPort gives -1 when the URL names no port.
        String base = RuntimeEnvironment.getApplication().getString(R.string.naver_api_base_url);
        server = DirectionsServer.start(Uri.parse(base).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cardTapsFetchRoutesShowThemInTheSheetAndDrawThemOnTheMap() throws Exception {
        LandmarkFragment fragment = openLandmark(HOME_LAT, HOME_LNG);
        LandmarkViewModel viewModel = ((LandmarkViewModel) fragment.getViewModel());
        NaverMap map = fragment.getMap();
        // One pager page exists for every FilterMode value.
        assertEquals(FilterMode.values().length, fragment.binding.pager.getAdapter().getCount());

        tapCard(fragment, FilterMode.INCHEON_AIRPORT);

        ItemDetailBinding sheet = fragment.binding.landmarkSheet;
        assertEquals("인천국제공항", sheet.labelText.getText().toString());
        // progress holds the distance shown in the sheet's title; from City Hall to Incheon
        // airport it must lie strictly between 30 and 60.
        int km = viewModel.progress.getValue();
        assertTrue(km > 30 && km < 60);
        assertEquals(fragment.getString(R.string.landmark_distance, km), sheet.titleText.getText().toString());
        assertEquals(fragment.getString(R.string.landmark_time, viewModel.duration.getValue()), sheet.valueText.getText().toString());
        // The time has a view of its own: the distance's label keeps its word.
        assertNotNull(TestApp.findText(sheet.getRoot(), fragment.getString(R.string.landmark_distance_desc)));
        // selectedIndex holds the fare that firstValueView shows.
        int taxi = viewModel.selectedIndex.getValue();
        assertTrue(taxi > 4800);
        // Grouping commas are stripped before the search, so a shown "52,300" matches a fare of
        // 52300.
        assertTrue(((LandmarkBottomSheetBinding) sheet).firstValueView.getText().toString().replace(",", "").contains(String.valueOf(taxi)));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.rootLayout).getState());
        assertRoute(fragment, map, FilterMode.INCHEON_AIRPORT);

        tapCard(fragment, FilterMode.SEOUL_STATION);

        assertEquals("서울역", sheet.labelText.getText().toString());
        // Seoul Station is nearer than the airport, so its distance must be below the km kept from
        // the first tap.
        assertTrue(viewModel.progress.getValue() < km);
        // assertRoute expects exactly one overlay and two markers, so the second route replaces
        // the first rather than adding to it.
        assertRoute(fragment, map, FilterMode.SEOUL_STATION);
        // The first content-padding value is 0 after the second route.
        assertEquals(0, map.getContentPadding()[0]);
    }

    @Test
    public void errorAnswerShowsItsMessageAndBackClosesTheScreen() throws Exception {
        FilterMode here = FilterMode.GIMPO_AIRPORT;
        // Starting at the Gimpo airport's own coordinates makes the start and the end of the route
        // the same, which the server answers with an error.
        LandmarkFragment fragment = openLandmark(here.latitude, here.longitude);

        tapCard(fragment, here);

        MaruActivity activity = (MaruActivity) fragment.requireActivity();
        assertEquals("출발지와 도착지가 같습니다", CloudJobsTest.snackbar(activity));
        // After the error the loading flag is false and no marker or overlay is left on the map.
        assertEquals(Boolean.FALSE, ((LandmarkViewModel) fragment.getViewModel()).loading.getValue());
        assertTrue(fragment.markers.isEmpty());
        assertTrue(fragment.overlays.isEmpty());

        // Back closes the landmark destination; idle lets the navigation finish before the
        // destination is read.
        activity.onBackPressed();
        TestApp.idle();
        assertNotEquals(R.id.landmarkFragment, TestApp.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void mapTouchesAndControlsMoveTheCamera() throws Exception {
        LandmarkFragment fragment = openLandmark(HOME_LAT, HOME_LNG);
        NaverMap map = fragment.getMap();
        NaverMapView mapView = (NaverMapView) fragment.binding.mapContainer.getChildAt(0);
        LatLng center = new LatLng(HOME_LAT, HOME_LNG);
        // The arguments are zoom 14, tilt 30 and bearing 45, so the compass has a bearing and a
        // tilt to reset.
        map.setCameraPosition(new CameraPosition(center, 14.0, 30.0, 45.0));

        TestApp.tap(mapView.findViewById(R.id.navermap_compass));
        TestApp.idle();
        assertEquals(0.0, map.getCameraPosition().bearing, 1e-9);
        assertEquals(0.0, map.getCameraPosition().tilt, 1e-9);

        // Zooming out takes one level off: 14 becomes 13.
        TestApp.tap(mapView.findViewById(R.id.navermap_zoom_out));
        TestApp.idle();
        assertEquals(13.0, map.getCameraPosition().zoom, 1e-9);

        // Two down-up pairs at the same point, 100 ms apart and each 30 ms long, make a double
        // tap, which zooms in one level: 13 becomes 14.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 300, 300, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 300, 300, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 130, MotionEvent.ACTION_UP, 300, 300, 0));
        TestApp.idle();
        assertEquals(14.0, map.getCameraPosition().zoom, 1e-9);
    }

    /**
     * Starts the app for a registered couple at the place, opens the landmark screen from the More
     * tab's tile, and grants the location that the screen asks for as it opens.
     */
    private static LandmarkFragment openLandmark(double latitude, double longitude) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow LocationManager hands this fix back as the last known GPS location, which the
        // screen takes as the route's start.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Home's notification prompt is answered already: an unanswered one would cancel the next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The third argument lies 100 days ahead: 100 × 86,400,000 ms.
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * 86_400_000L);
        MaruActivity activity = TestApp.start();
        // The More tab is reached through the nav controller directly, not through the bottom bar.
        TestApp.nav(activity).navigate(R.id.moreFragment);
        TestApp.idle();
        // What a tap on the More screen's landmark tile does: its binding posts the tile's event.
        ((MoreFragment) CloudJobsTest.current(activity)).getViewModel().mutableShowAds.setValue(new ConsumableEvent<>(Unit.INSTANCE));
        TestApp.idle();
        Fragment current = CloudJobsTest.current(activity);
        assertTrue(current instanceof LandmarkFragment);
        LandmarkFragment fragment = (LandmarkFragment) current;
        // The screen asks for location as it opens: the last request must include fine location,
        // and its permissions are granted in the shadow app before the result is delivered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Two GRANTED results are passed, one for each of the two permissions the request is taken
        // to hold.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestApp.idle();
        return fragment;
    }

    /** Brings the destination's card into view and taps it. */
    private static void tapCard(LandmarkFragment fragment, FilterMode mode) {
        // smoothScroll false jumps straight to the mode's page, since the pages follow the ordinal
        // order, with no animation to wait for.
        fragment.binding.pager.setCurrentItem(mode.ordinal(), false);
        TestApp.idle();
        FilterCardBinding card = null;
        // Pages are matched on their "landmark_filter_type" argument, and only pages with a view
        // are considered; if several match, the last one wins.
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page.getView() != null && page.requireArguments().get("landmark_filter_type") == mode) {
                card = DataBindingUtil.getBinding(page.getView());
            }
        }
        assertNotNull(card);
        TestApp.tap(card.cardView);
        // The request runs on the network thread: wait until the screen's loading flag is down.
        LandmarkViewModel viewModel = (LandmarkViewModel) fragment.getViewModel();
        // At most 600 rounds of 10 ms main-looper time plus 10 ms of real sleep, about six seconds
        // in real time. Only an exact FALSE ends the loop, so a null flag keeps waiting.
        for (int i = 0; i < 600 && !Boolean.FALSE.equals(viewModel.loading.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed.
                Thread.currentThread().interrupt();
            }
        }
        // A further 300 ms of looper time lets the tasks posted after the answer run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The route runs from the couple's place to the card's, with a marker at each end, and the camera frames both. */
    private static void assertRoute(LandmarkFragment fragment, NaverMap map, FilterMode mode) {
        // Exactly one route overlay, and it belongs to this map.
        assertEquals(1, fragment.overlays.size());
        assertSame(map, fragment.overlays.get(0).getMap());
        assertEquals(2, fragment.markers.size());
        // Marker 0 is the start and marker 1 the end.
        LatLng start = fragment.markers.get(0).getPosition();
        LatLng end = fragment.markers.get(1).getPosition();
        assertEquals(HOME_LAT, start.latitude, 1e-6);
        assertEquals(HOME_LNG, start.longitude, 1e-6);
        assertEquals(mode.latitude, end.latitude, 1e-6);
        assertEquals(mode.longitude, end.longitude, 1e-6);
        LatLng target = map.getCameraPosition().target;
        // The camera target must sit within 0.01 degrees of the midpoint. For example, latitudes
        // 37.56 and 37.46 give 37.51.
        assertEquals((start.latitude + end.latitude) / 2, target.latitude, 0.01);
        assertEquals((start.longitude + end.longitude) / 2, target.longitude, 0.01);
        int[] padding = map.getContentPadding();
        // Only a non-negative value is required of the fourth padding entry.
        assertTrue(padding[3] >= 0);
    }
}
