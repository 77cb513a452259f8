/*
 * Sets up a map, a pager of destination cards and the view model binding. It then wires route
 * results and back presses to handler classes that receive this fragment. The cards are built with
 * the device's last known location as the start of each route. Without location permission the
 * cards get null, the permission is requested, and a granted answer rebuilds the pager. The map
 * arrives asynchronously into map. The route's overlays live in markers and overlays, so the
 * handlers can clear and redraw them.
 */
package dev.lordeza.maru.view.landmark

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.data.repository.naver.model.DirectionResponse
import app.landmark.BackPressHandler
import app.landmark.LandmarkPagerAdapter
import app.landmark.LandmarkViewModel
import app.landmark.RouteResultHandler
import app.map.NaverMapView
import app.ui.EventObserver
import app.ui.binding.LandmarkFragmentBase
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapOptions
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.PathOverlay
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * The wedding-hall screen: a map, a pager of destination cards and a bottom sheet with the route
 * a card asks for.
 */
class LandmarkFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getLandmarkScreenViewModel")
    private val viewModel: LandmarkViewModel by viewModels { viewModelFactory }
    lateinit var binding: LandmarkFragmentBase
    /**
     * This is set only when getMapAsync calls back, so reading it earlier throws.
     */
    lateinit var map: NaverMap

    // The route's overlays on the map, cleared before the next route is drawn
    @JvmField
    val markers = mutableListOf<Marker>()
    @JvmField
    val overlays = mutableListOf<PathOverlay>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<LandmarkFragmentBase>(
            inflater, R.layout.landmark_fragment, container, false
        ).apply {
            setViewModel(this@LandmarkFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        // The map view is created in code and added to the container each time the view is
        // created.
        val mapView = NaverMapView(requireContext(), NaverMapOptions())
        binding.mapContainer.addView(mapView)
        mapView.getMapAsync { map = it }

        // The cards are made at once with whatever location is known now, which may be null.
        binding.pager.adapter = LandmarkPagerAdapter(childFragmentManager, lastKnownLocation())
        // Only the precise permission is checked here, although the request asks for both.
        if (!locationGranted()) {
            // Android 12 and later ask for the approximate location along with the precise one.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION
            )
        }

        @Suppress("UNCHECKED_CAST")
        viewModel.routeResult.observe(
            viewLifecycleOwner,
            EventObserver(RouteResultHandler(this) as (DirectionResponse) -> Unit)
        )
        // The callback is bound to the view's lifecycle. It is removed when the view is destroyed,
        // and back presses then fall back to the default handling.
        @Suppress("UNCHECKED_CAST")
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressHandler(this) as OnBackPressedCallback.() -> Unit
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // The cards made before the answer carry no start: they are made again from the location.
        if (requestCode == REQUEST_LOCATION && locationGranted() && view != null) {
            binding.pager.adapter = LandmarkPagerAdapter(childFragmentManager, lastKnownLocation())
        }
    }

    private fun locationGranted() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // The device's last known position, the start of each route; null without the permission
    private fun lastKnownLocation(): Location? {
        val context = requireContext()
        // getLastKnownLocation needs the permission, so without it the method returns null before
        // asking.
        if (!locationGranted()) {
            return null
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried first, then the network provider. If both have nothing, the result is null.
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = LandmarkFragment::class.java

    companion object {
        /**
         * onRequestPermissionsResult matches this code to recognise the answer to this request.
         */
        private const val REQUEST_LOCATION = 1

        @JvmStatic
        fun navigateBack(fragment: LandmarkFragment) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
