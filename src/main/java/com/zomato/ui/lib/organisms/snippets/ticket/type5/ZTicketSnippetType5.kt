/*
 * Declares the ticket view, which takes its data through the constructor, and the callbacks for
 * its bottom button and right icon.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The ticket snippet type 5, showing [ticketSnippetType5Data]. */
class ZTicketSnippetType5(context: Context, var ticketSnippetType5Data: ZTicketSnippetType5Data? = null) : FrameLayout(context) {
    interface Interaction {
        fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?)
        /**
         * The arguments match ZTicketSnippetType5Data's id and its right container's icon.
         */
        fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?)
    }
}
