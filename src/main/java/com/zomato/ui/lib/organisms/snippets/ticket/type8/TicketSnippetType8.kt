package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The ticket snippet (type 8) view; [currentData] is the ticket it shows, a tap goes to its [Listener]. */
class TicketSnippetType8 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var currentData: TicketSnippetType8Data? = null

    interface Listener {
        fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)
    }
}
