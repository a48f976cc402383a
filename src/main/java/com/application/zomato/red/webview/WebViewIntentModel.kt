package com.application.zomato.red.webview

import java.io.Serializable

/** What the membership web page opens: the page at [url]. */
class WebViewIntentModel(
    val url: String
) : Serializable
