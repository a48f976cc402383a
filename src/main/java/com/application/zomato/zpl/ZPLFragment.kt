package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The ZPL (Zomato Premier League) game page; its call-to-action bar shows the server's button text. */
class ZPLFragment : Fragment() {
    var ctaTextView: TextView? = null
    /** Names this page as the source of the actions it resolves. */
    var sourceTag: String? = SOURCE_TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        ctaTextView = TextView(inflater.context).also { root.addView(it) }
        return root
    }

    companion object {
        const val SOURCE_TAG = "ZPLFragment"
    }
}
