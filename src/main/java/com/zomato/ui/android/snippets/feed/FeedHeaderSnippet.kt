package com.zomato.ui.android.snippets.feed

import java.io.Serializable

/** The header of a feed card: the data it shows and the listener of its actions. */
class FeedHeaderSnippet {
    /** What a feed card's header shows; the feed view models hand it on as they got it. */
    class Data : Serializable

    /** Receives the actions of a feed card's header. */
    interface ActionListener

    /** The header actions that a feed card's listener takes. */
    interface HeaderInteraction : ActionListener
}
