// Stands in for the Mobile Ads SDK's internal reader of a SignalParcel (no public name): reads the
// fields SignalParcel.writeToParcel writes (1 version, 2 key, 3 value).
package ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignalParcelCreator implements Parcelable.Creator<SignalParcel> {

    @Override
    public SignalParcel createFromParcel(Parcel parcel) {
        int end = fieldEnd(parcel, parcel.readInt());
        int version = 0;
        String key = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = fieldEnd(parcel, header);
            switch (header & 0xFFFF) {
                case 1:
                    version = parcel.readInt();
                    break;
                case 2:
                    key = parcel.readString();
                    break;
                case 3:
                    value = parcel.readString();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(fieldEnd);
        }
        return new SignalParcel(version, key, value);
    }

    @Override
    public SignalParcel[] newArray(int size) {
        return new SignalParcel[size];
    }

    /** The size is in the header's upper half, or in the next int when that half is all ones. */
    private static int fieldEnd(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }
}
