/*
 * A frame holding a switch added at construction; the switch shows the stored gold mode only after
 * refreshToggleState is called.
 */
package com.zomato.android.zcommons.search.goldtoggle

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.zomato.commons.helpers.BasePreferencesManager

/** A gold-mode switch; [refreshToggleState] shows the stored gold mode ([GoldToggleHelper.GOLD_MODE_KEY]). */
class GoldToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val toggleSwitch = SwitchCompat(context).also { addView(it) }

    fun refreshToggleState() {
        // Reads the same key GoldToggleHelper uses, off when unset.
        toggleSwitch.isChecked = BasePreferencesManager.getBoolean(GoldToggleHelper.GOLD_MODE_KEY, false)
    }
}
