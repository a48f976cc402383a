package com.library.zomato.ordering.dine.commons.snippets.popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.loginConsent.SwitchClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The dine-in pop-up; its button runs [onButtonClick]. */
class ZDinePopupView(context: Context, val onButtonClick: () -> Unit) : FrameLayout(context) {

    /** The pop-up's title, subtitle and button. */
    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val button = ZButton(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
            addView(button)
        })
        button.setOnClickListener(SwitchClickListener(this, 7))
    }

    /** Shows [data]: its texts, and its button (hidden when there is none). */
    fun setData(data: ZDinePopupData) {
        AtomicViewUtils.setTextData(title, data.title)
        AtomicViewUtils.setTextData(subtitle, data.subtitle)
        button.setButtonData(data.button)
        button.visibility = if (data.button == null) GONE else VISIBLE
    }

    companion object {
        /** Shows [data] as a pop-up over [activity]; its button closes it. Returns the shown dialog. */
        @JvmStatic
        fun show(activity: Activity, data: ZDinePopupData): Dialog {
            val dialog = Dialog(activity)
            val view = ZDinePopupView(activity) { dialog.dismiss() }
            view.setData(data)
            dialog.setContentView(view)
            dialog.show()
            return dialog
        }
    }
}
