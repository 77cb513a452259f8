// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served).
// The app declares no instance binding adapters, so the component carries no getters: it is the
// marker type passed from DataBindingUtil through the mapper to each binding.
package androidx.databinding;

public interface DataBindingComponent {
}
