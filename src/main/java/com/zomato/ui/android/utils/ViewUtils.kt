package com.zomato.ui.android.utils

import android.content.res.Resources
import android.view.View

/** View sizing helpers of the app's screens. */
object ViewUtils {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** Sets [view]'s layout height to [height] pixels. */
    fun setViewHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    fun setHeight(view: View?, height: Int) = setViewHeight(view, height)
}
