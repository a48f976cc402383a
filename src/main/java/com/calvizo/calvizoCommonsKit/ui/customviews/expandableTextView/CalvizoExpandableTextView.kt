package com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R

/**
 * A text that shows its first [COLLAPSED_LINES] lines until its expand/collapse button (child
 * `expand_collapse`) is tapped, then all of it; the next tap collapses it again. The text is the
 * child `expandable_text`; a new text starts collapsed.
 */
class CalvizoExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    var isCollapsed = true
        private set

    private lateinit var textView: TextView
    private lateinit var button: ImageButton

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = requireViewById(R.id.expandable_text)
        button = requireViewById(R.id.expand_collapse)
        button.setOnClickListener(this)
        showState()
    }

    fun setText(text: CharSequence?) {
        isCollapsed = true
        textView.text = text
        showState()
    }

    override fun onClick(v: View?) {
        isCollapsed = !isCollapsed
        showState()
    }

    private fun showState() {
        textView.maxLines = if (isCollapsed) COLLAPSED_LINES else Int.MAX_VALUE
        button.rotation = if (isCollapsed) 0f else 180f
    }

    companion object {
        const val COLLAPSED_LINES = 2
    }
}
