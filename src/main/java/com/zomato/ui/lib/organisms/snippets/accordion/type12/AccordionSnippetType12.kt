package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The accordion snippet (type 12) view; a tap on an item goes to [listener] with the item's action. */
class AccordionSnippetType12 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var listener: Listener? = null

    interface Listener {
        fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?)
    }

    /** An update of the view held until it is laid out (run by [onPostedUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs [view]'s held update, once. */
        @JvmStatic
        fun onPostedUpdate(view: AccordionSnippetType12) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
