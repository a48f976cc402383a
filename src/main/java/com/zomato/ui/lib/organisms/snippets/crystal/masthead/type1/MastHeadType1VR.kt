/*
 * Draws MastHeadType1Data items as full-size pages. createViewHolder builds an image filling a
 * frame, with the title pinned bottom-start, and sets one click listener per holder. bindView
 * stores the item on the holder, so that listener reports whichever item the holder currently
 * shows.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * Draws [MastHeadType1Data] pages: the image filling the page with the title at its bottom; a tap
 * hands the page's action to [interaction].
 */
class MastHeadType1VR(
    private val interaction: MastHeadType1Contract.Interaction?
) : UniversalViewRenderer<MastHeadType1Data>(MastHeadType1Data::class.java) {

    private class Holder(root: FrameLayout, val image: ZRoundedImageView, val title: ZTextView) :
        RecyclerView.ViewHolder(root) {
        /**
         * This is read at tap time rather than captured at creation, so a recycled holder reports
         * the item it now shows.
         */
        var data: MastHeadType1Data? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val root = FrameLayout(context)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val image = ZRoundedImageView(context)
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val title = ZTextView(context)
        root.addView(
            title,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
        )
        val holder = Holder(root, image, title)
        // With a null interaction, taps are ignored.
        root.setOnClickListener { interaction?.onMastHeadType1Clicked(holder.data?.clickAction) }
        return holder
    }

    override fun bindView(item: MastHeadType1Data, holder: RecyclerView.ViewHolder) {
        // The cast assumes every holder passed in came from createViewHolder above.
        val h = holder as Holder
        h.data = item
        h.title.text = item.title?.text
        // The title text doubles as the image's accessibility description.
        h.image.contentDescription = item.title?.text
        AtomicViewUtils.setImageData(h.image, item.image)
    }
}
