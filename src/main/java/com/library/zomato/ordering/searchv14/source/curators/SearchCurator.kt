package com.library.zomato.ordering.searchv14.source.curators

import android.view.View
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the items a search-style page receives into the rows its list shows.
 */
object SearchCurator {
    /**
     * The height in pixels that [textData] takes when laid out [width] px wide in the text style
     * [type] (a ZTextView type), wrapped to at most [maxLines] lines; 0 for no text.
     */
    @JvmStatic
    fun getTextHeight(textData: TextData?, type: Int, width: Int, maxLines: Int): Int {
        val text = textData?.text
        if (text.isNullOrEmpty() || width <= 0) return 0
        val context = ResourceUtils.context
        val view = ZTextView(context)
        AtomicViewUtils.setTextData(view, ZTextData.create(type, textData))
        view.maxLines = maxLines
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }


    /** The items that the list can show (its row data), in their order; a null list gives none. */
    fun curate(items: List<*>?): List<UniversalRvData> = items.orEmpty().filterIsInstance<UniversalRvData>()

    /**
     * The defaults form that Java callers use: [curator] and [items] are given, the options after
     * them are left at their defaults.
     */
    @JvmStatic
    fun curate(
        curator: SearchCurator, items: List<*>?, a2: Any?, a3: Boolean, a4: Any?, a5: Any?, a6: Any?, a7: Any?,
        a8: Any?, mask: Int
    ): List<UniversalRvData> = curator.curate(items)
}
