package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 24: the order-tracking screen V2 shows the header's left pill (hidden without text)
 */
class LeftPillObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            24 -> {
                val fragment = target as CrystalFragmentV2
                val text = value as? TextData
                AtomicViewUtils.setTextData(fragment.leftPillTextView, text)
                fragment.leftPillView?.visibility = if (text?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.updatePillSeparator()
            }
        }
    }
}
