package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.graphics.Color
import com.zomato.ui.atomiclib.data.IconData

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 19: the order-tracking screen V2 shows the order's back icon in its toolbar
 */
class BackButtonObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            19 -> {
                val fragment = target as CrystalFragmentV2
                fragment.setToolbarIcon(value as? IconData, Color.BLACK)
            }
        }
    }
}
