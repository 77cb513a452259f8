// Stands in for the Mobile Ads SDK's internal interface of a custom template native ad (no public name).
package ads.signals;

import sdk.dynamic.ObjectHandle;

public interface NativeCustomTemplateAdInterface {
    String getTemplateId();

    boolean performClick(ObjectHandle handle);

    ObjectHandle getMediaView();
}
