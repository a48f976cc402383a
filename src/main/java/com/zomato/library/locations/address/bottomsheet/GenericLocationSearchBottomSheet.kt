/*
 * A bottom sheet built from the data it was created with. newInstance stores that data in the
 * fragment's arguments, and the data getter reads it back on every access. onViewCreated fetches
 * the view model, sets the title and search bar listener, and starts observing the model's content
 * before handing the data to loadBottomSheetContent. Each content emission redraws the rows. The
 * companion's filteredItems and getEmptyNoResultData only compute values from their inputs and
 * touch no view.
 */
package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * A sheet listing locations under a search bar; the bar filters the sheet's [data] on the phone
 * ([LocationSearchBarListener]) and the [viewModel]'s content is what shows.
 */
class GenericLocationSearchBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's whole data, as it was opened with. */
    val data: GenericLocationSearchBottomSheetData?
        get() = arguments?.getSerializable(ARG_DATA) as GenericLocationSearchBottomSheetData?

    var viewModel: GenericLocationSearchViewModel? = null
        private set

    /** The sheet's search bar, once its view is created. */
    val searchBar: VSearchBar?
        get() = view?.findViewById(R.id.location_sheet_search_bar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_location_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model is only assigned here, so viewModel stays null until the view exists.
        val model = ViewModelProvider(this)[GenericLocationSearchViewModel::class.java]
        viewModel = model
        view.requireViewById<TextView>(R.id.location_sheet_title).text = data?.title?.text
        view.requireViewById<VSearchBar>(R.id.location_sheet_search_bar).callback = LocationSearchBarListener(this)
        val items = view.requireViewById<LinearLayout>(R.id.location_sheet_items)
        val empty = view.requireViewById<TextView>(R.id.location_sheet_no_result)
        // Observing with viewLifecycleOwner ties the observer to the view rather than the
        // fragment. The rows are cleared first, so each emission replaces the list instead of
        // adding to it, and null content leaves the list empty.
        model.bottomSheetContent.observe(viewLifecycleOwner) { content ->
            items.removeAllViews()
            content?.searchItems?.forEach { item ->
                val row = LayoutInflater.from(view.context).inflate(android.R.layout.simple_list_item_2, items, false)
                row.requireViewById<TextView>(android.R.id.text1).text = item.title?.text
                row.requireViewById<TextView>(android.R.id.text2).text = item.subtitle?.text
                items.addView(row)
            }
            empty.text = content?.emptyNoResultData?.text
            // Visibility follows whether emptyNoResultData is present, not whether any rows were
            // drawn.
            empty.visibility = if (content?.emptyNoResultData != null) View.VISIBLE else View.GONE
        }
        model.loadBottomSheetContent(data)
    }

    companion object {
        private const val ARG_DATA = "data"

        @JvmStatic
        fun newInstance(data: GenericLocationSearchBottomSheetData) = GenericLocationSearchBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }

        /**
         * The items whose title holds [text] (ignoring case), those whose title also holds
         * [highPriorityText] first; each group keeps its order.
         */
        @JvmStatic
        fun filteredItems(
            text: String,
            highPriorityText: String?,
            items: List<GenericLocationSearchBottomSheetData.Item>
        ): List<GenericLocationSearchBottomSheetData.Item> {
            // An empty or blank query trims to "", which every title (a null title counts as "")
            // contains, so every item matches.
            val matches = items.filter { it.title?.text.orEmpty().contains(text.trim(), ignoreCase = true) }
            if (highPriorityText.isNullOrBlank()) return matches
            // partition keeps the original order inside each group, and highPriorityText is not
            // trimmed. For example, text "delhi" with highPriorityText "new" over [Delhi, New
            // Delhi, Delhi Cantt] returns [New Delhi, Delhi, Delhi Cantt].
            val (first, rest) = matches.partition { it.title?.text.orEmpty().contains(highPriorityText, ignoreCase = true) }
            return first + rest
        }

        /** The "no results" text when [items] is empty, else null. */
        @JvmStatic
        fun getEmptyNoResultData(items: List<GenericLocationSearchBottomSheetData.Item>): TextData? =
            if (items.isEmpty()) TextData(ResourceUtils.getString(R.string.location_sheet_no_result)) else null
    }
}
