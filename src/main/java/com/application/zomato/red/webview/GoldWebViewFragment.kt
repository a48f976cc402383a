package com.application.zomato.red.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** A Gold page in a web view: the page at its "url" argument; [reload] loads it again. */
class GoldWebViewFragment : Fragment() {
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also {
            webView = it
            it.loadUrl(arguments?.getString("url").orEmpty())
        }

    fun reload() {
        webView?.reload()
    }
}
