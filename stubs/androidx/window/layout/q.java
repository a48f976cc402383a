// Stands for the window library's WindowLayoutInfo under its shortened name: the display features
// (folds, hinges) of a window.
package androidx.window.layout;

import java.util.Collections;
import java.util.List;

public final class q {
    public final List<Object> a;

    public q(List<Object> a) {
        this.a = a == null ? Collections.emptyList() : a;
    }
}
