/*
 * Serializes a versioned key/value string pair into a Parcel. The fields are framed inside a
 * header that CommonUtils begins and finishes.
 */
package ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

import sdk.base.CommonUtils;
import sdk.common.internal.parcel.BaseParcelable;

public final class SignalParcel extends BaseParcelable {
  public static final Parcelable.Creator<SignalParcel> CREATOR = new SignalParcelCreator();
  public final int version;
  public final String key;
  public final String value;

  public SignalParcel(String key, String value) {
    // The two-argument constructor always uses version 1.
    this.version = 1;
    this.key = key;
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int header = CommonUtils.beginHeader(parcel, 20293);
    int currentVersion = this.version;
    // The version is written by hand as a fixed int followed by its value, while the key and value
    // go through writeString as fields 2 and 3.
    parcel.writeInt(262145);
    parcel.writeInt(currentVersion);
    CommonUtils.writeString(parcel, 2, this.key, false);
    CommonUtils.writeString(parcel, 3, this.value, false);
    CommonUtils.finishHeader(parcel, header);
  }

  /**
   * Unlike the two-argument form, this constructor accepts any version.
   */
  public SignalParcel(int version, String key, String value) {
    this.version = version;
    this.key = key;
    this.value = value;
  }
}
