/*
 * Shows the home screen as a scrolling list bound to HomeViewModel, and saves a picture of that
 * list into the device image collection. onCreateView inflates the binding and gives it the view
 * model. onViewCreated then sends a first-time user to onboarding once, sets up the list, routes
 * the view model's card events to their handlers and asks for notification permission where
 * needed. capture draws the list to a bitmap on the main thread, writes it as a PNG through the
 * content resolver on a background dispatcher, and reports the result through the view model.
 * onRetry scrolls back to the first item.
 */
package dev.lordeza.maru.view.home

import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dev.lordeza.maru.MaruActivity
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import dev.lordeza.maru.view.base.showMessage
import app.ui.EventObserver
import app.ui.binding.RecyclerListBinding
import app.ui.BindingAdapters.dp
import app.ui.BindingAdapters.getBoolean
import app.ui.BindingAdapters.putBoolean
import app.ui.base.RetryListener
import app.home.HomeAdapter
import app.home.SaveListImageHandler
import app.home.HomeScrollListener
import app.home.OpenDaysHandler
import app.home.HomeViewModel
import app.ui.main.decoration.SpaceItemDecoration
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ZERO_INDEX serves two uses: the position onRetry scrolls to, and the slot the spacing decoration
 * is inserted at.
 */
class HomeFragment : BaseFragment(), RetryListener {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * This must be injected before viewModel is first read, because the viewModels delegate asks
     * this factory for the instance lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: RecyclerListBinding

    /**
     * JvmName gives the property getter its own JVM name, so it does not clash with the
     * getViewModel() override that returns the same object.
     */
    @get:JvmName("getHomeScreenViewModel")
    private val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = RecyclerListBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // onViewCreated later reads this same instance back through binding.viewModel to build
            // the adapter.
            setViewModel(this@HomeFragment.getViewModel())
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the scroll listeners and the adapter detaches HomeScrollListener and
        // HomeAdapter, which were given this fragment and the activity, from the view being
        // destroyed.
        if (this::binding.isInitialized) {
            with (binding.recyclerView) {
                clearOnScrollListeners()
                adapter = null
            }
        }
        super.onDestroyView()
    }

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData expressions in the layout then follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // The flag reads false on the first visit, so the user is sent to onboarding and true is
        // stored; later visits skip this block.
        if (getBoolean("shownOnboard", false).not()) {
            findNavController().navigate(R.id.action_homeFragment_to_onboardFragment, Bundle())
            putBoolean("shownOnboard", getBoolean("shownOnboard", false).not())
        }

        binding.viewModel?.let { viewModel ->
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                addOnScrollListener(HomeScrollListener(this@HomeFragment))
                // Index zero places this spacing decoration ahead of any other decorations on the
                // list.
                addItemDecoration(SpaceItemDecoration(dp(50)), ZERO_INDEX)
                // The adapter is only set while the fragment is attached to an activity.
                activity?.let {
                    adapter = HomeAdapter(it, viewModel)
                }
            }
        }

        // Both observers are bound to viewLifecycleOwner, so these handlers stop getting events
        // after the view is destroyed.
        viewModel.daysCardEvents.observe(viewLifecycleOwner, EventObserver(OpenDaysHandler(this)))
        viewModel.welcomeCardEvents.observe(viewLifecycleOwner, EventObserver(SaveListImageHandler(this)))

        // POST_NOTIFICATIONS is only a runtime permission from Android 13 (TIRAMISU), which
        // matches the version check below.
        val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
        activity?.let { activity ->
            // Ask for the notification permission only when it has not been granted yet
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                permissions.any {
                    ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED
                }
            ) {
                // The answer arrives in onRequestPermissionsResult under request code 1003.
                ActivityCompat.requestPermissions(activity, permissions, 1003)
            }
        }
    }

    fun capture() {
        // Loading goes on first, and activity interaction is then turned off until the success or
        // failure branch below turns it back on.
        viewModel.setLoading(true)

        val context = context ?: return

        (requireActivity() as? MaruActivity)?.setInteractionEnabled(false)

        // Encoding and file I/O run off the main thread; the list is drawn on it.
        lifecycleScope.launch(Dispatchers.Default) {
            // A view can only be drawn on the main thread, so only this step switches to Main; the
            // compression and writing that follow run on Default.
            withContext(Dispatchers.Main) { binding.recyclerView.drawToBitmap() }.let { bitmap ->
                try {
                    val imageName = "${System.currentTimeMillis()}_share.png"

                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // IS_PENDING 1 keeps the entry hidden while its bytes are written; it
                            // is set back to 0 once the copy is done.
                            put(MediaStore.Images.Media.IS_PENDING, 1)
                        }
                    }

                    // From Android 10 the primary external volume is named explicitly; older
                    // versions insert into EXTERNAL_CONTENT_URI.
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val collection = MediaStore.Images.Media.getContentUri(
                            MediaStore.VOLUME_EXTERNAL_PRIMARY
                        )
                        context.contentResolver.insert(collection, values)
                    } else {
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    } ?: throw IOException("No image entry")

                    // Opened in "w" mode. A null descriptor or a failed insert fails the save.
                    context.contentResolver.openFileDescriptor(uri, "w", null).use { pfd ->
                        pfd ?: throw IOException("No image file")
                        // The PNG is first compressed into memory, then copied byte by byte into
                        // the file descriptor until read returns -1 at the end of the stream.
                        ByteArrayOutputStream().use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            FileOutputStream(pfd.fileDescriptor).use { fos ->
                                ByteArrayInputStream(stream.toByteArray()).use { input ->
                                    while (true) {
                                        val data = input.read()
                                        if (data == -1) {
                                            break
                                        }
                                        fos.write(data)
                                    }
                                }
                            }

                            // The image is complete, so it can be shown in the gallery now
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // This reuses the same values with IS_PENDING set to 0, so the
                                // update makes the finished image visible.
                                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                                context.contentResolver.update(uri, values, null, null)
                            }
                        }
                    }

                    // Once the fragment is being removed, the view model updates and the
                    // re-enabling of interaction are skipped.
                    if (isRemoving.not()) {
                        viewModel.setLoading(false)
                        viewModel.showMessage(R.string.save_to_gallery)
                        (requireActivity() as? MaruActivity)?.setInteractionEnabled(true)
                    }
                } catch (e: Exception) {
                    if (isRemoving.not()) {
                        viewModel.setLoading(false)
                        viewModel.showMessage(R.string.try_again_later)
                        (requireActivity() as? MaruActivity)?.setInteractionEnabled(true)
                    }
                    // Every failure, including the IOExceptions thrown above for a missing entry
                    // or descriptor, ends here after the try-again message.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        // Only the first result is checked. A grant under request code 1001 starts capture, a
        // grant under any other code does nothing, and an empty or denied result shows the
        // permission message whatever the code.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                1001 -> capture()
            }
        } else {
            viewModel.showMessage(R.string.requires_permission)
        }
    }

    override fun onRetry() {
        binding.recyclerView.smoothScrollToPosition(ZERO_INDEX)
    }

    /**
     * Reports this class to BaseFragment as the screen's identity.
     */
    override fun getScreenClass(): Class<*> = HomeFragment::class.java
}
