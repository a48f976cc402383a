package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.qrScanner.view.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/** The dine checkout's pay-option header with its checkbox; a tap on it tells [interaction] with the checkbox's action. */
class ZDineCheckoutPayOptHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onCheckboxClicked(action: ActionItemData?, data: ZDineCheckoutPayOptHeaderData?)
    }

    var interaction: Interaction? = null
    var currentData: ZDineCheckoutPayOptHeaderData? = null

    init {
        setOnClickListener(ClickDispatcher(this, 6))
    }
}

/** The header's data: its checkbox. */
class ZDineCheckoutPayOptHeaderData(val checkBoxData: CheckBoxData? = null) : Serializable
