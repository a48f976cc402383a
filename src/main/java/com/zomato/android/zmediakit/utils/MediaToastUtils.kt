package com.zomato.android.zmediakit.utils

import android.content.Context
import android.view.View
import android.widget.Toast

/** The media kit's short messages. */
object MediaToastUtils {
    /** Shows [message] briefly over [context]'s screen. */
    @JvmStatic
    fun show(context: Context?, message: String?) {
        context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Sets [view]'s visibility (View.VISIBLE, INVISIBLE or GONE). */
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }
}
