package com.zomato.ui.atomiclib.snippets

import android.R
import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shows a [ToastType2ActionData] at the bottom of an activity's content: its title (and subtitle)
 * with its button, whose tap hands the button's action to an [ActionListener].
 */
object ToastType2Handler {

    /** Hears the tap on a shown toast's button. */
    interface ActionListener {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    /** Shows [data] over [activity]'s content; returns the shown bar (null when there is nothing to show). */
    @JvmStatic
    fun show(activity: Activity, data: ToastType2ActionData, listener: ActionListener?): Snackbar? {
        val text = listOfNotNull(data.title?.text, data.subtitle?.text).filter { it.isNotEmpty() }.joinToString("\n")
        if (text.isEmpty()) return null
        val content = activity.findViewById<View>(R.id.content) ?: return null
        val length = data.duration ?: Snackbar.LENGTH_SHORT
        val bar = Snackbar.make(content, text, length)
        val button = data.button
        if (button != null && !button.text.isNullOrEmpty()) {
            bar.setAction(button.text) { listener?.onActionClicked(button.clickAction) }
        }
        bar.show()
        return bar
    }
}
