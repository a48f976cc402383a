/*
 * Shows or hides the bottom-sticky location snippet from a CartLocationData value. A non-null
 * value is bound to the snippet view and its container is made visible, while null hides the
 * container. While the container is still hidden, a non-null bind first adjusts margins on the
 * nearby views and raises the list's bottom padding so the snippet does not cover cart content.
 * Each non-null bind also logs an impression that records whether a location is selected.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class BaseCartFragmentLambda75(private val fragment: BaseCartFragment) : (CartLocationData?) -> Unit {

    override fun invoke(data: CartLocationData?) {
        if (data != null) {
            // The separator may be missing from the layout, so it is nullable and changed only
            // through safe calls below.
            val separator: View? = fragment.getFragmentRootView().findViewById(R.id.bottom_sticky_snippet_separator)
            // Layout changes run only while the container is not yet visible, so later binds do
            // not apply them again. The top container and top message get sushi_spacing_base, and
            // the button container and separator get dimen_11, each passed with 0 to applyMargins.
            if (fragment.getLocationSnippetContainer().visibility != View.VISIBLE) {
                AtomicViewUtils.applyMargins(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, fragment.getTopContainer())
                AtomicViewUtils.applyMargins(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0,
                    fragment.getFragmentRootView().findViewById(R.id.tv_top_message)
                )
                AtomicViewUtils.applyMargins(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_11), 0,
                    fragment.getBottomContainer().findViewById(R.id.cart_button_container)
                )
                AtomicViewUtils.applyMargins(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_11), 0,
                    fragment.getFragmentRootView().findViewById(R.id.bottom_sticky_snippet_separator)
                )
                // Only the bottom padding changes, to dimen_300; start, top and end paddings keep
                // their current values.
                fragment.getCartRecyclerView().setPadding(
                    fragment.getCartRecyclerView().paddingStart, fragment.getCartRecyclerView().paddingTop,
                    fragment.getCartRecyclerView().paddingEnd, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_300)
                )
            }
            fragment.getLocationSnippetView().setData(data)
            fragment.getLocationSnippetContainer().visibility = View.VISIBLE
            // The separator is only shown when the snippet has any content
            if (data.filterData == null && data.checkBoxData == null && data.title == null &&
                data.bottomCheckboxContainer?.titleData == null && data.bottomCheckboxContainer?.checkBoxData == null &&
                data.infoContainer == null && data.infoContainerV2 == null && data.infoSelectionContainer == null
            ) {
                separator?.visibility = View.GONE
            } else {
                separator?.visibility = View.VISIBLE
            }
            // The impression carries "1" when the repository has a selected location and "0"
            // otherwise, and nothing is tracked when the fragment has no view model.
            val model = fragment.getCartViewModel()
            if (model != null) {
                OrderingTracker.trackDialog(
                    CartDialogTrackingData(
                        "CartLocationBottomStickyImpression",
                        if (CartFragmentViewModel.hasSelectedLocation(model.cartRepo)) "1" else "0",
                        null
                    )
                )
            }
        } else {
            // A null value hides only the container; the margins and padding set earlier stay in
            // place.
            fragment.getLocationSnippetContainer().visibility = View.GONE
        }
    }
}
