package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The filters sheet: its rows ([filtersAdapter]); its apply button tells [interaction] what is picked. */
class FiltersBottomSheet : BottomSheetDialogFragment() {
    var filtersAdapter: UniversalAdapter? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onFilterBottomSheetApplied(preSelectedAppliedFilters: List<FilterItemData>, preSelectedAppliedSorts: List<FilterItemData>, sortingType: String?, screenType: String)
        fun trackBottomSheetFilterApplyEvent(trackingMap: Map<String, String>?, selectedRvItems: List<FilterItemData>, appliedSortPills: List<String>, sourcePage: String)
        fun trackBottomButtonClicked(buttonData: ButtonData)
        fun trackBottomSheetFilterClearAllEvent(bottomSheetType: String?, appliedFilters: List<String>, source: String)
        /** Every applied filter was cleared from the sheet opened by [source]. */
        fun onBottomSheetFilterCleared(source: String)
    }

    /** A filter or sort row: picked or not. */
    class FilterItemData(val id: String?, val isSort: Boolean = false, var isSelected: Boolean = false, val sortingType: String? = null) : UniversalRvData

    /** The sheet's buttons from the server. */
    class FilterContainer(val actionButton2: ButtonData? = null, val actionButton: ButtonData? = null)

    /** What the sheet was opened for ([sourcePage], [trackingMap], [filterContainer]) and the filters applied last ([trackingFilters]). */
    class FiltersViewModel : ViewModel() {
        var sourcePage: String? = null
        var trackingMap: Map<String, String>? = null
        var filterContainer: FilterContainer? = null
        var trackingFilters: List<FilterItemData>? = null
        /** The kind of sheet and the page that opened it. */
        var bottomSheetType: String? = null
        var source: String? = null
        /** The (row, pill within the row, or -1) of the filter cleared last. */
        val clearedFilterPosition = MutableLiveData<Pair<Int, Int>>()

        /** The filter pills of [list] (top-level and inside rails). */
        fun extractFilters(list: List<UniversalRvData>?): List<FilterObject.FilterItem> =
            list.orEmpty().flatMap { (it as? HorizontalListItemsProvider)?.horizontalListItems ?: listOf(it) }
                .mapNotNull { (it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem }

        /** The titles of the applied ones of [filters]. */
        fun getAppliedFilterKeys(filters: List<FilterObject.FilterItem>): List<String> =
            filters.filter { it.isApplied }.mapNotNull { it.textData?.text }

        fun getAppliedFilters(list: List<UniversalRvData>): List<FilterItemData> =
            list.filterIsInstance<FilterItemData>().filter { it.isSelected && !it.isSort }.also { trackingFilters = it }

        fun getAppliedSorts(list: List<UniversalRvData>): List<FilterItemData> =
            list.filterIsInstance<FilterItemData>().filter { it.isSelected && it.isSort }

        fun getSortingType(list: List<UniversalRvData>): String? = getAppliedSorts(list).firstOrNull()?.sortingType

        fun getAppliedSortPills(sorts: List<FilterItemData>): List<String> = sorts.mapNotNull { it.id }
    }

    fun getViewModel(): FiltersViewModel = ViewModelProvider(this)[FiltersViewModel::class.java]
}
