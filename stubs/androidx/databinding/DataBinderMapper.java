// Stands for data binding's DataBinderMapper (androidx.databinding.DataBinderMapper): maps a layout
// id and its inflated root (or roots) to the binding, and a root's tag back to the layout id. A
// mapper gives null (or 0) for layouts it does not own; the mappers of the libraries it depends on
// are listed by collectDependencies.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
