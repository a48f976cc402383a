package com.zomato.ui.lib.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

object BottomSheetUtils {
    /**
     * Shows a sheet's cross above its [dataContainer]; a tap on [crossButton] runs [onCross]. Without
     * a [dialog] (the sheet shown as a plain fragment) there is nothing to close and the cross stays hidden.
     */
    @JvmStatic
    fun setupCrossButton(dialog: Dialog?, dataContainer: View?, crossButtonContainer: View?, crossButton: View?, onCross: () -> Unit) {
        val shown = dialog != null && dataContainer != null
        crossButtonContainer?.visibility = if (shown) View.VISIBLE else View.GONE
        crossButton?.setOnClickListener { onCross() }
    }

    /**
     * Shows [sheet] over the activity of [activityRef] under [tag], while that activity is a
     * FragmentActivity that is still running; otherwise nothing is shown.
     */
    @JvmStatic
    fun show(activityRef: WeakReference<out Activity?>, sheet: DialogFragment, tag: String?) {
        val activity = activityRef.get() as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        sheet.show(activity.supportFragmentManager, tag)
    }
}
