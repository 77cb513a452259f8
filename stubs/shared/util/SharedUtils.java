// Stands in for the Mobile Ads SDK's internal shared helpers (no public name).
package shared.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import sdk.dynamic.ObjectHandle;
import sdk.dynamic.ObjectHandleImpl;

public final class SharedUtils {

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Reads the handle in a reply and recycles the reply. */
    public static ObjectHandle readObjectHandle(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectHandleImpl.DESCRIPTOR);
        if (local instanceof ObjectHandle) {
            return (ObjectHandle) local;
        }
        return () -> binder;
    }
}
