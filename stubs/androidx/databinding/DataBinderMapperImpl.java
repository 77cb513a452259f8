// Stand-in for androidx.databinding.DataBinderMapperImpl, the merged mapper that the data binding
// build step writes into an app and that DataBindingUtil loads: it joins the app's own mapper
// (dev.lordeza.maru.DataBinderMapperImpl, which brings the adapters library's mapper along),
// named by class so that this runtime builds while the app's mapper is still left out.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("dev.lordeza.maru.DataBinderMapperImpl");
    }
}
