// Stand-in for androidx.databinding.BaseObservable (the data binding runtime is not served).
// ViewDataBinding inherits notifyPropertyChanged from it. The app registers no property-change
// callback on any binding (the Observable interface lives in databinding-common, not on the class
// path), so a change reaches no one beyond the binding's own re-bind.
package androidx.databinding;

public class BaseObservable {

    /** The property with the given BR id changed; no callbacks are registered to hear it. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
