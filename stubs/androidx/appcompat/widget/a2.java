// Stands for appcompat's popup menu (androidx.appcompat.widget.PopupMenu) under its shortened name:
// c_2 is what a tap on one of its items is handed to.
package androidx.appcompat.widget;

import android.view.MenuItem;

public final class a2 {
    private a2() {}

    public interface c_2 {
        void onMenuItemClick(MenuItem item);
    }
}
