// Stands for view binding's ViewBinding (androidx.viewbinding.ViewBinding, not on this build's
// class path): a binding class of a layout, giving the layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
