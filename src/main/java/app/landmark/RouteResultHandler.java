/*
 * Draws a route result on the landmark map and opens the bottom sheet. It takes the path of the
 * first traoptimal entry and removes every marker and overlay the fragment drew before. When the
 * map, a context and a non-empty path all exist, it adds a coloured path overlay and start and end
 * markers, then flies the camera to frame both ends. Unless binding is unset, it ends by expanding
 * the sheet and attaching LandmarkSheetCallback, which ties map padding to the sheet.
 */
package app.landmark;

import android.content.Context;
import android.graphics.PointF;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.PathOverlay;

import app.data.repository.naver.model.DirectionResponse;
import app.map.AnimationType;
import app.map.CameraUpdate;
import app.ui.BindingAdapters;
import androidx.core.content.ContextCompat;

import app.ui.binding.LandmarkFragmentBase;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Route;
import dev.lordeza.maru.data.TraOptimal;
import dev.lordeza.maru.view.landmark.LandmarkFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteResultHandler extends Lambda implements Function1 {
    public final LandmarkFragment fragment;

    public RouteResultHandler(LandmarkFragment landmarkFragment) {
        super(1);
        this.fragment = landmarkFragment;
    }

    public Object invoke(Object obj) {
        DirectionResponse directionResponse = (DirectionResponse) obj;
        LandmarkFragment landmarkFragment = this.fragment;
        Route route;
        List<TraOptimal> traoptimal;
        TraOptimal optimal;
        List path;
        // Only index 0 of traoptimal is used. A null response, route, list or first element leaves
        // path null, and the old drawings are still cleared below.
        if (directionResponse != null && (route = directionResponse.getRoute()) != null
                && (traoptimal = route.getTraoptimal()) != null && (optimal = traoptimal.get(0)) != null) {
            path = optimal.getPath();
        } else {
            path = null;
        }
        // Old drawings are detached before anything new is added, even when path is null, so an
        // empty result leaves no route on the map.
        for (Marker marker : landmarkFragment.markers) {
            marker.setMap((NaverMap) null);
        }
        for (PathOverlay overlay : landmarkFragment.overlays) {
            overlay.setMap((NaverMap) null);
        }
        // The lists are cleared after detaching, so they track only what the next call must
        // remove.
        landmarkFragment.markers.clear();
        landmarkFragment.overlays.clear();
        // This reads the field directly, so an unset map skips drawing here instead of throwing.
        if (landmarkFragment.map != null) {
            Context context = landmarkFragment.getContext();
            // getContext is null while the fragment is detached, and the path colour needs a
            // context.
            if (context != null && path != null) {
                // The first and last points become the marker positions. A one-point path puts
                // both markers on the same spot.
                List first = (List) CollectionsKt.firstOrNull(path);
                if (first != null) {
                    Intrinsics.checkNotNullParameter(path, "<this>");
                    List last = (List) (path.isEmpty() ? null : path.get(path.size() - 1));
                    if (last != null) {
                        // Path points are stored as [longitude, latitude]
                        LatLng start = new LatLng(((Number) first.get(1)).doubleValue(),
                                ((Number) first.get(0)).doubleValue());
                        LatLng end = new LatLng(((Number) last.get(1)).doubleValue(),
                                ((Number) last.get(0)).doubleValue());
                        PathOverlay pathOverlay = new PathOverlay();
                        pathOverlay.setColor(ContextCompat.getColor(context, R.color.colorSecondary));
                        // Each point gets the same longitude/latitude swap, so a 120-point path
                        // becomes 120 LatLng coordinates in route order.
                        ArrayList coords = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(path, 10));
                        for (List point : (List<List>) path) {
                            coords.add(new LatLng(((Number) point.get(1)).doubleValue(),
                                    ((Number) point.get(0)).doubleValue()));
                        }
                        pathOverlay.setCoords(CollectionsKt.toList(coords));
                        // Each use re-reads the map field and throws if it is unset.
                        NaverMap map = landmarkFragment.map;
                        if (map == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        pathOverlay.setMap(map);
                        // Tracking the overlay and markers in the fragment's lists lets the next
                        // result detach them.
                        landmarkFragment.overlays.add(pathOverlay);
                        Marker startMarker = new Marker();
                        startMarker.setPosition(start);
                        map = landmarkFragment.map;
                        if (map == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        startMarker.setMap(map);
                        landmarkFragment.markers.add(startMarker);
                        Marker endMarker = new Marker();
                        endMarker.setPosition(end);
                        map = landmarkFragment.map;
                        if (map == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        endMarker.setMap(map);
                        landmarkFragment.markers.add(endMarker);
                        // The bounds come from the start and end points only; points in between do
                        // not widen them.
                        LatLngBounds bounds = new LatLngBounds(start, end);
                        // The same BindingAdapters.dp(50) value is used as padding on all four
                        // sides of the bounds.
                        int padding = BindingAdapters.dp(50);
                        PointF point = CameraUpdate.DEFAULT_PIVOT;
                        CameraUpdate cameraUpdate = new CameraUpdate.BoundsUpdate(bounds, padding, padding, padding, padding);
                        cameraUpdate.animation = AnimationType.Fly;
                        // The Fly animation runs for 3000 ms, three seconds.
                        cameraUpdate.duration = 3000L;
                        map = landmarkFragment.map;
                        if (map == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        map.moveCamera(cameraUpdate);
                    }
                }
            }
        }
        LandmarkFragment landmarkFragment2 = this.fragment;
        LandmarkFragmentBase landmarkFragmentBase = landmarkFragment2.binding;
        if (landmarkFragmentBase != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully after every
            // result, including an empty one.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(landmarkFragmentBase.landmarkSheet.rootLayout);
            behavior.setState(3);
            // setBottomSheetCallback replaces any earlier callback, so repeated results do not
            // stack listeners. The new one then adjusts map padding as the sheet moves.
            behavior.setBottomSheetCallback(new LandmarkSheetCallback(landmarkFragment2));
            return Unit.INSTANCE;
        }
        // This is reached only when binding is unset. By then the map has already been cleared,
        // and possibly redrawn.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
