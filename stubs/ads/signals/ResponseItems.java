// Stands in for the Mobile Ads SDK's internal wrapper of a response item (no public name).
package ads.signals;

public final class ResponseItems {

    public final ResponseItem item;

    private ResponseItems(ResponseItem item) {
        this.item = item;
    }

    public static ResponseItems wrap(ResponseItem item) {
        return new ResponseItems(item);
    }
}
