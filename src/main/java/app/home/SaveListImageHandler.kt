/*
 * Callable as a (Unit) -> Unit. The version check comes first, so from Android 10 on the
 * permission is never looked at. Below Android 10, a granted WRITE_EXTERNAL_STORAGE captures at
 * once, and any other state starts a request. Fragment.requestPermissions routes the answer back
 * to the fragment's own onRequestPermissionsResult.
 */
package app.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import dev.lordeza.maru.view.home.HomeFragment

/**
 * The welcome card asks to save the home list as an image. Below Android 10 writing to the shared
 * image collection needs the storage permission: it is asked for with request code 1001, whose
 * result [HomeFragment.onRequestPermissionsResult] turns into the capture or the permission
 * message. From Android 10 on no permission is needed, and the list is saved at once.
 */
class SaveListImageHandler(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        ) {
            fragment.capture()
        } else {
            // 1001 is the code the fragment's handling of the answer is tied to, so both must
            // change together.
            fragment.requestPermissions(arrayOf(permission), 1001)
        }
    }
}
