package com.zomato.ui.atomiclib.atom;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.atomiclib.utils.AtomicViewUtils;

/**
 * Dims the icon while it is pressed and restores defaultTextColor when the touch ends.
 */
public final class IconFontTouchListener implements View.OnTouchListener {
    public final IconFont icon;

    public IconFontTouchListener(IconFont icon) {
        this.icon = icon;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returns true, consuming the event, so no other handler sees it.
        if (v == null) {
            return true;
        }
        switch (event.getAction()) {
            // Action codes: 0 down, 1 up, 2 move, 3 cancel. A click is performed only on up; move
            // keeps the pressed color and cancel just resets the color.
            case 0:
                icon.setTextColor(AtomicViewUtils.getAdjustedColor(1.0f, 0.7f, icon.defaultTextColor));
                break;
            case 1:
                icon.setTextColor(icon.defaultTextColor);
                v.performClick();
                break;
            case 2:
                break;
            case 3:
                icon.setTextColor(icon.defaultTextColor);
                break;
        }
        return true;
    }
}
