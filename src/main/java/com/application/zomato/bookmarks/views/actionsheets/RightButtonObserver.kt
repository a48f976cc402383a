package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 20: the order-tracking screen V2 shows the header's right button; a tap runs its action
 */
class RightButtonObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            20 -> {
                val fragment = target as CrystalFragmentV2
                val button = fragment.rightButton ?: return
                val data = value as? ButtonData
                button.setButtonData(data)
                button.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                button.setOnClickListener { fragment.handleActionItem(data?.clickAction) }
            }
        }
    }
}
