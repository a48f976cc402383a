package com.zomato.dining.experiences

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

/** A tap on the toolbar's toggle: it switches [data]'s state, shows it and tracks the tap unless told not to. */
class ToggleClickListener(private val fragment: ExperiencePageFragment, private val data: ToggleButtonData) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        data.isSelected = data.isSelected != true
        SnippetHelper.setupToggleButton(fragment.actionButton, data, this, isSelectable = true)
        if (!data.disableClickTracking()) c_2.g?.getTrackingProvider()?.trackClick(data)
    }
}
