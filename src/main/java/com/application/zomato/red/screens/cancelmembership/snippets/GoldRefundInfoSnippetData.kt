package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The refund amount snippet: its head, body, fill and stroke colours. */
class GoldRefundInfoSnippetData : UniversalRvData {
    var head: GoldRefundInfoSnippetHead? = null
    var body: GoldRefundInfoSnippetBody? = null
    var bgColor: ZColorData? = null
    var strokeColor: ZColorData? = null
}
