// Stands in for the Mobile Ads SDK's internal local handle of an object (no public name): a binder
// that holds the object.
package sdk.dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectHandleImpl<T> extends Binder implements ObjectHandle {

    public static final String DESCRIPTOR = "sdk.dynamic.ObjectHandle";

    public final T value;

    public ObjectHandleImpl(T value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
