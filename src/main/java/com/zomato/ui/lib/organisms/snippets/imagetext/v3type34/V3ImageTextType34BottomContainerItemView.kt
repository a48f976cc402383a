/*
 * Builds one bottom-row item in code as a vertical column: animation, then a 40dp image, then
 * title and two subtitles. setData stores the item and binds each child; the click lambda reads
 * the stored item when tapped, so it always passes whatever setData last set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.dp

/**
 * One item of the type-34 snippet's bottom row: its top animation (hidden when it fails to load)
 * or image, title and subtitles; a tap passes the item to [interaction].
 */
class V3ImageTextType34BottomContainerItemView(
    context: Context,
    private val interaction: V3ImageTextSnippetType34Interaction?
) : LinearLayout(context) {

    /**
     * Public and nullable; every use below goes through a safe call.
     */
    val lottieView: ZLottieAnimationView? = ZLottieAnimationView(context)
    private val topImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle1 = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    /**
     * Null until setData runs, so a tap before that passes null to the interaction.
     */
    private var item: V3Type34BottomContainerItemData? = null

    init {
        orientation = VERTICAL
        // Width 0 with wrap-content height; in a horizontal LinearLayout parent the width would
        // come from a weight, which is not set here.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        lottieView?.setFailureListener(LoadErrorHider(this))
        // Full width, 40dp tall; the image below is a fixed 40dp square.
        addView(lottieView, LayoutParams(LayoutParams.MATCH_PARENT, 40.dp))
        addView(topImage, LayoutParams(40.dp, 40.dp))
        listOf(title, subtitle1, subtitle2).forEach { addView(it) }
        // Reads item at tap time, not at creation, so rebinding needs no new listener.
        setOnClickListener { interaction?.onBottomContainerItemClicked(item) }
    }

    fun setData(item: V3Type34BottomContainerItemData) {
        this.item = item
        val url = item.topContainerData?.animationData?.url
        // Visibility and loading share one null-or-empty check: an empty or missing URL hides the
        // view and loads nothing, a non-empty one shows it and loads from that URL.
        lottieView?.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) lottieView?.setAnimationFromUrl(url)
        // The top image is bound whether or not the animation shows.
        AtomicViewUtils.setImageData(topImage, item.topImage, null)
        AtomicViewUtils.setTextData(title, ZTextData.create(23, item.title))
        AtomicViewUtils.setTextData(subtitle1, ZTextData.create(12, item.subtitle1))
        AtomicViewUtils.setTextData(subtitle2, ZTextData.create(12, item.subtitle2))
    }
}
