package com.zomato.ui.lib.data.connectingLink

import android.widget.PopupWindow
import android.widget.RadioGroup

/**
 * Hears the choice picked in a link row's dropdown (the checked id is the choice's index): the
 * choice becomes the selected one, the popup closes and the row's listener hears of it.
 */
class ConnectingLinkDropdownListener(
    private val data: ConnectingLinkDropdownData,
    private val popupWindow: PopupWindow,
    private val snippet: ZConnectingLinkSnippetType1
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val items = data.items ?: return
        items.forEachIndexed { index, item -> item.isSelected = index == checkedId }
        popupWindow.dismiss()
        snippet.listener?.onDropdownItemSelected(items.getOrNull(checkedId))
    }
}
