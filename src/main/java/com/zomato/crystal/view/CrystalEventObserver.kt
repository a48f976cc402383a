package com.zomato.crystal.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * An observer of the order-tracking screen V2: [type] picks what each value does to [target].
 * 0: the screen (CrystalFragmentV2) shows the header's right pill (hidden without text).
 * 1: a one-time event's content reaches [target], a step that takes it (ToastEventHandler), once.
 */
class CrystalEventObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as CrystalFragmentV2
                val text = value as? TextData
                AtomicViewUtils.setTextData(fragment.rightPillTextView, text)
                fragment.rightPillView?.visibility = if (text?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.updatePillSeparator()
            }
            1 -> {
                val content = (value as? EventWrapper<*>)?.getContentIfNotHandled() ?: return
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(content)
            }
        }
    }
}
