package com.zomato.dining.smartView

/** The smart (AR) view of a dining page; [arController] runs its AR scene. */
class SmartViewArHelper(val arController: ArController) {
    /** Runs the AR scene; [refresh] draws it again from the current camera frame. */
    interface ArController {
        fun refresh()
    }
}
