/*
 * Shows or hides the sticky header area of search results. When a sticky header snippet is
 * present, it shows the filter container, results list and empty-state view, and curates the
 * snippet into list items. It then paints the backgrounds, rounds corners when a radius is given
 * and adds the items to the adapter. Without a snippet, or with a null value, those three views
 * are hidden.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.StickyHeaderSnippetData
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.toRadiusPx

internal class ObserveStickyGenericHeader1(
    private val fragment: SearchV14Fragment,
) : (StickyHeaderSnippetData?) -> Unit {
    override fun invoke(it: StickyHeaderSnippetData?) {
        if (it?.stickyHeaderSnippet != null) {
            fragment.filterContainer?.visibility = View.VISIBLE
            fragment.resultsRecyclerView?.visibility = View.VISIBLE
            fragment.emptyStateView?.visibility = View.VISIBLE
            // Curation runs on a single-item list, and the result is copied into a mutable list
            // for the adapter.
            val stickyData = SearchCurator.curate(
                listOf(
                    it.stickyHeaderSnippet
                )
            ).toMutableList()
            // The color comes from the payload's background color data, or is white when the
            // fragment has no context.
            fragment.emptyStateView?.setBackgroundColor(
                fragment.context?.let { ctx ->
                    ctx.resolveColor(it.bgColorData)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            fragment.mainFrame?.setBackgroundColor(
                fragment.context?.let { ctx ->
                    ctx.resolveColor(it.bgColorData)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            // The toro container uses the fragment's own background color, not the payload's.
            fragment.toroContainer?.setBackgroundColor(fragment.backgroundColor)
            it.cornerRadius?.let { radius ->
                val cornerRadius = radius.toRadiusPx()
                // The same pixel radius is applied to the empty-state view, the toro container and
                // the header layout.
                applyCornerRadius(cornerRadius, 0, fragment.emptyStateView)
                applyCornerRadius(cornerRadius, 0, fragment.toroContainer)
                applyCornerRadius(cornerRadius, 0, fragment.headerLayout)
            }
            // Items are added only after the backgrounds and corners are set.
            fragment.adapterLazy.value.addData(stickyData)
        } else {
            fragment.filterContainer?.visibility = View.GONE
            fragment.resultsRecyclerView?.visibility = View.GONE
            fragment.emptyStateView?.visibility = View.GONE
        }
    }
}
