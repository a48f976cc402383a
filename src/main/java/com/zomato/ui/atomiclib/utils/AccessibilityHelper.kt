package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

/** Makes views read out as what they act as. */
object AccessibilityHelper {
    /** [view] is read out as a button. */
    @JvmStatic
    fun setButtonAccessibility(view: View?) {
        view?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        }
    }
}
