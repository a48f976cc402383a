/*
 * Builds popup tooltips and shows them under or above an anchor view, with at most one of this
 * helper's tooltips on screen through the tooltip field. Both paths end in showPopup, which
 * dismisses the previous popup before showing the new one. The config path stacks an arrow over a
 * black body holding the title and any buttons. It then sizes the popup, measures the content to
 * place it, and watches outside touches for taps on the anchor.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows one tooltip at a time under an anchor view; [tooltip] is the one showing (null: none). */
class NitroTooltipHelper(private val context: Context) {
    /**
     * Only showPopup sets it; the popup's dismiss listener clears it.
     */
    var tooltip: NitroTooltip? = null

    /** Shows [text] under [anchor], in place of the tooltip showing before. */
    fun showTooltip(anchor: View, text: String) {
        // A plain TextView with default styling; an offset of 0 puts it right below the anchor.
        val textView = TextView(context).apply { this.text = text }
        showPopup(NitroTooltip(textView), anchor, 0)
    }

    /**
     * Shows [text] under [anchor], [yOffset] px down, with a [buttonText] button that closes it; a tap
     * elsewhere closes it too when [dismissOnOutsideTouch].
     */
    fun showTooltip(context: Context, anchor: View, text: String, buttonText: String, dismissOnOutsideTouch: Boolean, yOffset: Float) =
        show(context, NitroTooltipV2Config(anchor, ZTextData.create(11, text), ButtonData(text = buttonText), dismissOnOutsideTouch = dismissOnOutsideTouch, yOffset = yOffset))

    /** Shows the tooltip that [config] describes (its title and buttons), in place of the one showing before. */
    fun show(context: Context, config: NitroTooltipV2Config) {
        val anchor = config.targetView
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val arrow = View(context).apply { setBackgroundColor(Color.BLACK) }
        // 8 dp in pixels: at density 2.75, that is 22 px.
        val arrowSize = (8 * context.resources.displayMetrics.density).toInt()
        // The arrow is the first child, so it sits on top of the body.
        content.addView(arrow, LinearLayout.LayoutParams(arrowSize, arrowSize))
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
        }
        content.addView(body)
        ZTextView(context).also {
            AtomicViewUtils.setTextData(it, config.titleData)
            body.addView(it)
        }
        // Created before the buttons so that their click listeners can hide it.
        val popup = NitroTooltip(content)
        config.primaryButtonData?.let { data ->
            body.addView(ZButton(context).apply {
                setButtonData(data)
                setOnClickListener {
                    config.onPrimaryButtonClick?.invoke()
                    // The primary callback runs before the popup goes away.
                    popup.hide()
                }
            })
        }
        config.secondaryButtonData?.let { data ->
            body.addView(ZButton(context).apply {
                setButtonData(data)
                setOnClickListener { popup.hide() }
            })
        }
        // Anchor width when isAlignAnchorViewWidth, else config.width when not 0, else
        // WRAP_CONTENT; for example, width 0f with no alignment gives WRAP_CONTENT.
        popup.width = if (config.isAlignAnchorViewWidth) anchor.width else config.width.toInt().takeIf { it != 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // The arrow sits at its share of the tooltip's width, pointing at the anchor.
        content.post { arrow.translationX = content.width * config.defaultArrowXFactor - arrowSize / 2f }
        // 0 keeps the PopupWindow's default animations.
        if (config.nitroTooltipStyle != 0) popup.animationStyle = config.nitroTooltipStyle
        popup.isOutsideTouchable = config.dismissOnOutsideTouch
        // Returning false lets every touch go on as usual. ACTION_OUTSIDE reaches the popup only
        // while it is outside touchable.
        popup.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE && config.onAnchorViewClick != null) {
                val bounds = Rect().also { anchor.getGlobalVisibleRect(it) }
                // Raw coordinates are on the screen, as is the anchor's global rect.
                if (bounds.contains(event.rawX.toInt(), event.rawY.toInt())) config.onAnchorViewClick.invoke()
            }
            false
        }
        val yOffset = config.yOffset.toInt()
        // A fixed width is measured exactly, so that wrapped text yields the real height;
        // WRAP_CONTENT is negative and measures unconstrained.
        val widthSpec = if (popup.width > 0) View.MeasureSpec.makeMeasureSpec(popup.width, View.MeasureSpec.EXACTLY) else View.MeasureSpec.UNSPECIFIED
        content.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown puts the popup's top at the anchor's bottom, so TOP shifts it up by the
        // anchor's height plus the content's height: yOffset 0, anchor 48 and content 120 give
        // -168.
        showPopup(popup, anchor, if (config.alignAnchorViewGravity == Gravity.TOP) yOffset - anchor.height - content.measuredHeight else yOffset)
    }

    private fun showPopup(popup: NitroTooltip, anchor: View, yOffset: Int) {
        // The old popup's listener runs here and clears the field before the new popup is
        // assigned.
        tooltip?.dismiss()
        tooltip = popup.also {
            // The identity check keeps a late dismiss of an older popup from clearing a newer one.
            it.setOnDismissListener { if (tooltip === it) tooltip = null }
            it.showAsDropDown(anchor, 0, yOffset)
        }
    }
}
