package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The ticket snippet type 6 showing [ticketData]; a tap on it goes to a [ClickListener]. */
class ZTicketSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var ticketData: ZTicketSnippetDataType6? = null

    /** The button at the ticket's bottom. */
    var bottomButtonData: ButtonData? = null

    /** Told of taps on the ticket's bottom button (with that button). */
    interface Listener {
        fun onTicketSnippetType6BottomButtonClicked(buttonData: ButtonData?)
    }

    interface ClickListener {
        fun onTicketSnippetType6Clicked(data: ZTicketSnippetDataType6?)
    }

    /** Told of taps on the ticket's bottom button (with the ticket). */
    interface Interaction {
        fun onTicketSnippetType6BottomButtonClicked(data: ZTicketSnippetDataType6?)
    }
}

/** The server's data of [ZTicketSnippetType6]: one ticket. */
class ZTicketSnippetDataType6 : UniversalRvData, Serializable
