// Stands for the window library's SidecarWindowBackend under its shortened name: c_2 is one of its
// registered listeners, whose consumer c receives each new window layout.
package androidx.window.layout;

import androidx.core.util.Consumer;

public final class k_2 {
    public static final class c_2 {
        public final Consumer<q> c;

        public c_2(Consumer<q> c) {
            this.c = c;
        }
    }
}
