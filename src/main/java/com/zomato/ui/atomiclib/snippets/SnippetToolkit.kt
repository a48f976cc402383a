package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.init.AtomicInit

/** What the UI kit's snippets report to the app once the app has run a tap of theirs. */
object SnippetToolkit {

    /** The event a button snippet's handled tap is tracked under. */
    const val EVENT_BUTTON_CLICK_HANDLED = "button_click_handled"

    /** A button snippet's tap has been run: it is tracked with the kit's tracking provider (none set: nothing). */
    @JvmStatic
    fun onButtonClickHandled() {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(null, EVENT_BUTTON_CLICK_HANDLED)
    }
}
