/*
 * Forwards template-ad calls to a remote object over Binder. Each method builds a request parcel,
 * sends it with a fixed transaction code and reads the reply.
 */
package ads.signals;

import android.os.IBinder;
import android.os.Parcel;

import sdk.dynamic.ObjectHandle;
import shared.util.SharedUtils;

public final class NativeCustomTemplateAdProxy extends RemoteProxyBase
        implements NativeCustomTemplateAdInterface {
    public NativeCustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final String getTemplateId() {
        Parcel reply = transact(4, obtainRequest());
        String readString = reply.readString();
        // The string is read before the reply parcel is recycled, because the parcel cannot be
        // used after recycling.
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean performClick(ObjectHandle handle) {
        Parcel request = obtainRequest();
        ParcelHelper.writeObjectHandle(request, handle);
        Parcel reply = transact(10, request);
        // The boolean comes back as an int; any nonzero value means true.
        boolean clicked = reply.readInt() != 0;
        reply.recycle();
        return clicked;
    }

    @Override
    public final ObjectHandle getMediaView() {
        return SharedUtils.readObjectHandle(transact(9, obtainRequest()));
    }
}
