/*
 * Keeps a gold toggle's switch in step with gold mode: setup checks it from the data's selected
 * flag and wires the tap listener, and each later onToggleChanged reads the stored mode and copies
 * it into both the data and the switch.
 */
package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The gold toggle [container] (a [GoldToggleWidget]): its switch shows
 * whether gold mode is on, which is stored in the preference [GOLD_MODE_KEY].
 */
class GoldToggleHelper(private val container: View) : GoldToggleController {

    override var source: String? = null

    override var toggleData: ToggleData? = null
        private set

    /**
     * Null when the container is not a GoldToggleWidget; then only visibility and the click
     * listener take effect.
     */
    private val widget: GoldToggleWidget?
        get() = container as? GoldToggleWidget

    override fun setup(data: ToggleData?, clickListener: View.OnClickListener?) {
        toggleData = data
        widget?.toggleSwitch?.isChecked = data?.isSelected == true
        container.setOnClickListener(clickListener)
    }

    override fun show() {
        container.visibility = View.VISIBLE
    }

    override fun onToggleChanged(searchId: String?, source: String?) {
        // A missing stored value reads as off.
        val isOn = BasePreferencesManager.getBoolean(GOLD_MODE_KEY, false)
        toggleData?.isSelected = isOn
        widget?.toggleSwitch?.isChecked = isOn
    }

    companion object {
        const val GOLD_MODE_KEY = "gold_mode_status"
    }
}
