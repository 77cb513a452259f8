// Stands in for the Mobile Ads SDK's internal handle of an object passed across a binder (no public name).
package sdk.dynamic;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
}
