package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The menu page's header: the restaurant's title (from the server's header config) and a subtitle. */
class MenuHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    /** Shows the header that [config] describes: its "title" entry. */
    fun setupView(config: HashMap<*, *>) {
        titleView.text = config["title"]?.toString()
    }

    /** Shows [subtitle] under the title, fading it in when [animate]. */
    fun setSubtitle(subtitle: String, animate: Boolean) {
        subtitleView.text = subtitle
        if (animate) {
            subtitleView.alpha = 0f
            subtitleView.animate().alpha(1f).start()
        }
    }
}
