package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A switch of tabs; a tap on the end text sends the selected tab's end button action to [interaction]. */
class ZTvSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var switchData: ZTvSwitchData? = null
    var interaction: Interaction? = null

    class ZTvSwitchData(val tabs: List<ZTvSwitchTabData>? = null, val selectedPosition: Int? = null)

    class ZTvSwitchTabData(val endButton: ButtonData? = null)

    interface Interaction {
        fun onRightTextTapped(action: ActionItemData)
    }
}
