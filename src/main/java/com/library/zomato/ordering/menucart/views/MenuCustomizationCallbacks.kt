/*
 * Forwards checkbox view-holder callbacks to MenuCustomizationFragment. An invalid selection
 * scrolls to the first invalid section with no specific target, and a change passes the group,
 * position and modifiers map on as a checkbox selection.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.CustomizationCheckboxViewHolder
import java.util.HashMap

class MenuCustomizationCallbacks(val fragment: MenuCustomizationFragment) : CustomizationCheckboxViewHolder.Interaction {

    override fun onInvalidSelection() {
        fragment.scrollToFirstInvalidSection(null)
    }

    override fun onSelectionChanged(zMenuGroup: ZMenuGroup, position: Int, modifiersMap: HashMap<String, ModifierItemConfigData>?) {
        fragment.handleGroupSelection(zMenuGroup, position, modifiersMap, CustomizationSelectionButtonType.CHECKBOX)
    }
}
