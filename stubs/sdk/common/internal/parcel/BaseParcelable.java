// Stands in for the Mobile Ads SDK's internal base of its parcelables (no public name).
package sdk.common.internal.parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
