// Stand-in for androidx.databinding.InverseBindingListener (the data binding runtime is not
// served): told by a view that its bound attribute changed, so a two-way binding writes it back.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
