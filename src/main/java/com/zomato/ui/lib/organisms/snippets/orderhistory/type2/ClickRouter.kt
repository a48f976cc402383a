package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * One ordered item's row of an order-history card: an image slot (kept, empty, on every row when
 * [isItemHasImage], so rows line up) and the item's text; a tap passes the item's action to
 * [listener].
 */
class ClickRouter(
    context: Context,
    private val isItemHasImage: Boolean,
    private val listener: (ActionItemData?) -> Unit
) : LinearLayout(context) {

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = AtomicViewUtils.dpToPx(24)
        addView(image, LayoutParams(size, size).apply { marginEnd = AtomicViewUtils.dpToPx(8) })
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setItemDetails(itemData: OrderHistoryType2ItemData) {
        AtomicViewUtils.setTextData(title, ZTextData.create(22, itemData.titleData))
        AtomicViewUtils.setImageData(image, itemData.imageData, null)
        if (itemData.imageData == null) image.visibility = if (isItemHasImage) View.INVISIBLE else View.GONE
        setOnClickListener { listener(itemData.clickAction) }
    }
}
