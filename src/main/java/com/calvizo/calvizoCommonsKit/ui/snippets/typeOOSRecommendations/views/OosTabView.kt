package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

import android.content.Context
import android.widget.FrameLayout

/** A tab of the out-of-stock recommendations; a tap on it selects it. */
class OosTabView(context: Context) : FrameLayout(context) {
    fun setState(state: OOSTabState) {
        isSelected = state == OOSTabState.SELECTED
    }
}
