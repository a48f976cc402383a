package com.library.zomato.ordering.gold

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The Gold membership's full page; a tap on one of its images runs the image's action. */
class GoldFullPageFragment : Fragment() {
    /** The screen that shows the Gold page. */
    interface Communicator

    fun handleClickAction(actionItemData: ActionItemData?) {
        ActionItemResolver.resolve(actionItemData, context, this)
    }
}
