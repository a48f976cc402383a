package com.zomato.android.zcommons.utils

import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

object ButtonUtils {
    /** Shows [buttonData] on the first button that [container] holds (nothing without a container or a button). */
    @JvmStatic
    fun setButtonData(container: ViewGroup?, buttonData: ButtonData?) {
        container ?: return
        (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ZButton>().firstOrNull()?.setButton(buttonData)
    }
}
