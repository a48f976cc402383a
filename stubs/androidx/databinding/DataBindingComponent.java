// Stands for data binding's DataBindingComponent (androidx.databinding.DataBindingComponent), which
// the data-binding compiler generates to hand binding adapters to bindings; the app has no binding
// adapters, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
