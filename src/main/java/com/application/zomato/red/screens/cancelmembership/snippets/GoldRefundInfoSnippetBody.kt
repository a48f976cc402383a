package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The body of the refund amount snippet: pre-title, amount, subtitle and its button. */
class GoldRefundInfoSnippetBody {
    var preTitle: ZTextData? = null
    var title: ZTextData? = null
    var subtitle: ZTextData? = null
    var button: ButtonData? = null
}
