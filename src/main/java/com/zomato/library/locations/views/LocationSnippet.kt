package com.zomato.library.locations.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.iconGlyph

/**
 * The location bar on top of a page: a left action (back), the location (its text over a dashed
 * underline), up to three action icons on its end, and space under it.
 */
class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val leftAction = TextView(context).apply { id = R.id.left_action }
    private val leftImage = ImageView(context).apply { visibility = GONE }
    private val innerContainer = LinearLayout(context).apply { id = R.id.location_inner_container; orientation = VERTICAL }
    private val title = TextView(context).apply { id = R.id.location_title }
    private val subtitle = TextView(context).apply { id = R.id.location_subtitle; visibility = GONE }
    private val underline = View(context).apply { id = R.id.location_dashed_underline }
    private val action1 = TextView(context).apply { gravity = Gravity.CENTER }
    private val action2 = TextView(context).apply { gravity = Gravity.CENTER; visibility = GONE }
    private val action3 = TextView(context).apply { gravity = Gravity.CENTER; visibility = GONE }
    private val bottomSpace = View(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        row.addView(leftAction)
        row.addView(leftImage)
        innerContainer.addView(title)
        innerContainer.addView(underline, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        innerContainer.addView(subtitle)
        row.addView(innerContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(action1)
        row.addView(action2)
        row.addView(action3)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bottomSpace, LayoutParams(LayoutParams.MATCH_PARENT, 0))
    }

    /** The pill on the bar's end (its first action). */
    fun getRightPillContainer(): View = action1

    /** The space under the bar: the height of the dimension [dimenRes]. */
    fun setBottomSpaceHeight(dimenRes: Int) {
        bottomSpace.layoutParams = bottomSpace.layoutParams.apply { height = resources.getDimensionPixelSize(dimenRes) }
    }

    /** A tap on the location runs [onClick]. */
    fun setLocationClickListener(onClick: () -> Unit) {
        innerContainer.setOnClickListener { onClick() }
    }

    /** A tap on the first action runs [onClick]. */
    fun setFirstActionClickListener(onClick: () -> Unit) {
        action1.setOnClickListener { onClick() }
    }

    fun setBackGroundColor(color: Int) = setBackgroundColor(color)

    fun setFirstActionVisibility(visible: Boolean) {
        action1.visibility = if (visible) VISIBLE else GONE
    }

    fun setFirstActionColor(color: Int) = action1.setTextColor(color)

    /** The first action shows the icon of font [code]. */
    fun setIconCode(code: String) {
        action1.text = iconGlyph(code) ?: code
    }

    /** The first action's round background of [bgColor], edged by [borderColor]. */
    fun setIconBackground(bgColor: ColorData?, borderColor: ColorData?) {
        action1.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            AtomicViewUtils.getColorFromData(context, bgColor)?.let { setColor(it) }
            AtomicViewUtils.getColorFromData(context, borderColor)?.let { setStroke(1, it) }
        }
    }

    /** The colours the bar takes as its page scrolls: its title, the underline, the second and third actions. */
    /** The title's and the subtitle's text colours (null: left as they are). */
    fun setTitleColor(color: Int?) = color?.let { title.setTextColor(it) }

    fun setSubtitleColor(color: Int?) = color?.let { subtitle.setTextColor(it) }

    /** The image on the bar's start (gone without one). */
    fun setLeftImage(data: ImageData?) {
        AtomicViewUtils.setImageData(leftImage, data)
        leftImage.visibility = if (data == null) GONE else VISIBLE
    }

    fun setUnderlineColor(color: Int) = underline.setBackgroundColor(color)

    fun setSecondActionColor(color: Int) = action2.setTextColor(color)

    fun setThirdActionColor(color: Int) = action3.setTextColor(color)

    fun getLeftActionIconFontView(): TextView = leftAction

    /** The left action shows the icon of font [code]; its colour, its visibility. */
    fun setLeftActionIconFont(code: String) {
        leftAction.text = iconGlyph(code) ?: code
    }

    fun setLeftActionColor(color: Int) = leftAction.setTextColor(color)

    fun setLeftActionVisibility(visible: Boolean) {
        leftAction.visibility = if (visible) VISIBLE else GONE
    }

    /** [view]'s round background of [bgColor], edged by [borderColor]. */
    fun setLeftActionIconFontBackgroundDrawable(view: View, bgColor: ColorData?, borderColor: ColorData?) {
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            AtomicViewUtils.getColorFromData(context, bgColor)?.let { setColor(it) }
            AtomicViewUtils.getColorFromData(context, borderColor)?.let { setStroke(1, it) }
        }
    }

    /** [view]'s round background of [bgColor], edged by [borderColor] when one is given. */
    fun updateViewBackground(view: View, borderColor: Int?, bgColor: Int) {
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(bgColor)
            borderColor?.let { setStroke(1, it) }
        }
    }

    /** The second and third actions: their icon of font code, visibility and tap. */
    fun setSecondActionIconFont(code: String) {
        action2.text = iconGlyph(code) ?: code
    }

    fun setSecondActionVisibility(visible: Boolean) {
        action2.visibility = if (visible) VISIBLE else GONE
    }

    fun setSecondActionClickListener(onClick: () -> Unit) {
        action2.setOnClickListener { onClick() }
    }

    fun setThirdActionIconFont(code: String) {
        action3.text = iconGlyph(code) ?: code
    }

    fun setThirdActionVisibility(visible: Boolean) {
        action3.visibility = if (visible) VISIBLE else GONE
    }

    fun setThirdActionIconFontClickAction(onClick: () -> Unit) {
        action3.setOnClickListener { onClick() }
    }

    /** Shows or hides the location's dashed underline, and its title. */
    fun setLocationUnderlineVisible(visible: Boolean) {
        underline.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitleVisibility(visible: Boolean) {
        title.visibility = if (visible) VISIBLE else GONE
    }

    /** The location's title as plain text, or from the server's text data (its font and icons). */
    fun setTitle(text: String?) {
        title.text = text
    }

    fun setTitle(data: TextData?) = AtomicViewUtils.setTextData(title, data)

    /** The line under the location (gone without text). */
    fun setSubtitle(data: TextData?) {
        AtomicViewUtils.setTextData(subtitle, data)
        subtitle.visibility = if (data?.text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun getAction1(): TextView = action1

    /** An update held until the view is ready for it (run by [runPendingUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs [view]'s pending update, once. */
        @JvmStatic
        fun runPendingUpdate(view: LocationSnippet) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
