package com.zomato.dining.search.filters

import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.search.tracking.DiningFilterTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.sushilib.molecules.rangebar.ZVerticalRangeBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The dining search's filter sheet: a range section shows its title, a vertical range bar of the
 * section's items and the selected range's text. Selected indexes are 1-based (0: none yet).
 */
class DiningFilterFragment : DialogFragment() {

    var rangeContainer: View? = null
    var rangeBar: ZVerticalRangeBar? = null
    var rangeValueText: TextView? = null
    var titleText: TextView? = null
    var typeface: Typeface? = null
    var selectedStartIndex = 0
    var selectedEndIndex = 0
    var recyclerView: RecyclerView? = null
    var bottomContainer: View? = null

    /** The sheet's height: most of the screen. */
    fun getDialogHeight(): Int = (AtomicViewUtils.getDeviceHeight() * 0.8).toInt()

    /** Told when the filters are applied. */
    interface FilterListener {
        fun onApplyFilters()
    }

    /** The host's listener: the parent fragment or else the activity, when it listens. */
    val filterListener: FilterListener?
        get() = (parentFragment ?: activity) as? FilterListener

    /** The filter items of a filter model, as they are with none applied. */
    fun interface FilterProvider {
        fun getFilterItems(modelId: String?): List<FilterObject.FilterItem>?
    }

    /** Told when the sheet's clear-all button clears the filters, with the model's items (null: nothing to reset). */
    fun interface ClearAllListener {
        fun onFilterDialogClearAllClicked(items: List<FilterObject.FilterItem>?)
    }

    var filterProvider: FilterProvider? = null
    var clearAllListener: ClearAllListener? = null

    /** The section the sheet shows, and the model of the page's filters when the section names none. */
    var filterContainer: FilterObject.FilterContainer? = null
    var defaultModelId: String? = null

    /** The filters need a reset once a range is selected. */
    fun shouldResetFilters(): Boolean = selectedStartIndex != 0 || selectedEndIndex != 0

    /** Tracks [action] of the sheet. */
    fun trackFilterAction(action: DiningFilterTracker.FilterAction) = DiningFilterTracker.trackFilterAction(action)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        titleText = TextView(context).also { root.addView(it) }
        rangeValueText = TextView(context).also { root.addView(it) }
        rangeBar = ZVerticalRangeBar(context).also { root.addView(it) }
        rangeContainer = root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rangeContainer = null
        rangeBar = null
        rangeValueText = null
        titleText = null
    }

    /** The text of the range that ends at item [endIndex] (0-based) of the [size] items in [list]. */
    fun getRangeText(endIndex: Int, size: Int, list: List<FilterObject.FilterItem>?): String {
        if (list.isNullOrEmpty() || size <= 0) return ""
        return list[endIndex.coerceIn(0, minOf(size, list.size) - 1)].textData?.text ?: ""
    }
}
