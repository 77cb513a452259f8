// Stands in for the Mobile Ads SDK's internal callback of a future's result (no public name).
package ads.signals;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
