// Stands in for the Mobile Ads SDK's internal base of an ad presenter (no public name).
package ads.signals;

import android.view.View;
import android.view.ViewGroup;

import sdk.core.internal.client.AdSizeInfo;
import sdk.core.internal.client.ControllerHandle;

public abstract class AdPresenterBase {

    public final PresenterParams params;

    public AdPresenterBase(PresenterParams params) {
        this.params = params;
    }

    public abstract void destroy();

    public abstract View getView();

    public abstract void attachToView(ViewGroup viewGroup, AdSizeInfo adSize);

    public abstract ResponseDetails getResponseDetails();

    public abstract int getStatus();

    public abstract void release();

    public abstract ControllerHandle getController();

    public abstract ResponseDetails getAlternateResponseDetails();
}
