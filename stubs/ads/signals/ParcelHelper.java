// Stands in for the Mobile Ads SDK's internal parcel helper (no public name).
package ads.signals;

import android.os.Parcel;

import sdk.dynamic.ObjectHandle;

public final class ParcelHelper {

    public static void writeObjectHandle(Parcel parcel, ObjectHandle handle) {
        parcel.writeStrongBinder(handle == null ? null : handle.asBinder());
    }
}
