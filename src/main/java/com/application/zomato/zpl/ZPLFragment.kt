package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The ZPL (Zomato Premier League) game page; its call-to-action bar shows the server's button text. */
class ZPLFragment : Fragment() {
    var ctaTextView: TextView? = null
    /** Names this page as the source of the actions it resolves. */
    var sourceTag: String? = SOURCE_TAG

    /** The page's error view (hidden while it loads) and its pull-to-refresh, if the page has them. */
    var errorView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var loaderView: ProgressBar? = null

    /** The page's overlay (loading, errors) over its content, and whether the page is loading. */
    var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    var contentContainer: View? = null
    var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        loaderView = ProgressBar(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        ctaTextView = TextView(inflater.context).also { root.addView(it) }
        contentContainer = ctaTextView
        overlay = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        return root
    }

    /** Shows or hides the page's full-page loader. */
    fun setLoaderVisible(visible: Boolean) {
        loaderView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val SOURCE_TAG = "ZPLFragment"
    }
}
