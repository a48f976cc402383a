package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.atomiclib.data.text.ZTextData

/** The head of the refund amount snippet. */
class GoldRefundInfoSnippetHead {
    var title: ZTextData? = null
    var subtitle: ZTextData? = null
}
