/*
 * Dispatches a View click to one of four behaviours chosen by an integer code, so one listener
 * class serves an alert popup, a crystal snippet button, a carousel gallery and an expandable
 * payment option. Each branch casts owner, payload and extra to the types it expects, so the
 * constructor arguments must match the code passed in, or a ClassCastException is thrown at click
 * time. Branches 0 and 1 forward the action to a callback and then report the click for tracking.
 * The last branch validates text input against a regex and shows or hides an error view.
 */
package com.application.zomato.appicon

import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentsViewHolder
import java.io.Serializable
import java.util.regex.Pattern

// type selects which click behaviour runs; owner, payload and extra are cast accordingly
class MultiActionClickListener(val type: Int, val payload: Serializable?, val owner: Any?, val extra: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // These casts are to non-null types, so a null owner, payload or extra also fails
                // here rather than later.
                val viewHolder = owner as AlertPopupViewHolder
                val data = payload as AlertData
                val buttonData = extra as ButtonData
                // Always forwards the alert's negativeAction, whichever button this listener is
                // attached to.
                viewHolder.communicator.onActionClicked(data.negativeAction)
                // Tracking is skipped when the button opts out, or when no provider or tracking
                // provider is set.
                if (!buttonData.disableClickTracking()) {
                    AtomicInit.provider?.trackingProvider?.let { provider ->
                        provider.trackClick(buttonData)
                    }
                }
            }
            1 -> {
                val snippetType2View = owner as CrystalSnippetType2View
                // Only the payload is cast as nullable, so null snippet data is passed on to the
                // interaction callback, which is itself skipped when interaction is null.
                val snippetDataType2 = payload as CrystalSnippetDataType2?
                val buttonData = extra as ToggleButtonData
                snippetType2View.interaction?.onCrystalSnippetType2FirstButtonClicked(snippetDataType2)
                if (!buttonData.disableClickTracking()) {
                    // Same opt-out and null checks as branch 0, but reached through c_2.g instead
                    // of AtomicInit.provider.
                    c_2.g?.trackingProvider?.let {
                        it.trackClick(buttonData)
                    }
                }
            }
            2 -> {
                // All three casts are nullable, so nulls reach handleAction unchanged. Here owner
                // carries the gallery data and payload the gallery view.
                CarouselGalleryView.handleAction(
                    owner as ZCarouselGalleryRvData?, payload as CarouselGalleryView?,
                    extra as ActionItemData?
                )
            }
            else -> {
                // Any code other than 0, 1 or 2 lands in this branch.
                val viewHolder = owner as ExpandablePaymentsViewHolder
                val expandedPaymentOptionItem = payload as ExpandablePaymentOption
                val listener = extra as ExpandablePaymentsViewHolder.ExpandableItemListener?
                val text: Editable? = viewHolder.inputEditText.text
                    .takeIf { !TextUtils.isEmpty(viewHolder.inputEditText.text) }
                // Null only when the input is empty
                val handled = text?.let {
                    val input = it.toString()
                    val regex = expandedPaymentOptionItem.regex
                    // find() accepts a match anywhere in the input rather than the whole string,
                    // so with the regex "\\d{4}" the input "ab1234" passes. A null regex makes
                    // every non-empty input invalid.
                    val isValid = if (regex != null) Pattern.compile(regex).matcher(input).find() else false
                    if (isValid) {
                        // The flag is stored on the option item as well as reflected in the view,
                        // so the item keeps its error state apart from this view.
                        expandedPaymentOptionItem.showErrorMessage = false
                        viewHolder.errorView.visibility = View.GONE
                        // Returns a non-null value so the check below does not show the error for
                        // a valid input, with or without a listener.
                        listener?.onOptionValidated(expandedPaymentOptionItem)
                        Unit
                    } else {
                        // The listener is not called for invalid input, only for input that passes
                        // the regex.
                        expandedPaymentOptionItem.showErrorMessage = true
                        viewHolder.errorView.visibility = View.VISIBLE
                        Unit
                    }
                }
                // Covers empty input, which ends up showing the error.
                if (handled == null) {
                    expandedPaymentOptionItem.showErrorMessage = true
                    viewHolder.errorView.visibility = View.VISIBLE
                }
            }

        }
    }

}
