package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.walletkit.giftCard.GiftCardsRecyclerView
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.PurchaseGiftUiState

/** The gift card order's summary page: its back button, title and action button. */
class GiftCardOrderSummaryFragment : Fragment() {
    var backButton: View? = null
    var titleTextView: ZTextView? = null
    var actionButton: ZButton? = null

    /** The page's state (its subtitle: the order's id). */
    var viewModel: PurchaseGiftUiState? = null

    /** The list of the order's cards. */
    var cardsRecyclerView: GiftCardsRecyclerView? = null

    /** The action button was tapped: its click action runs. */
    fun handleButtonClick(buttonData: ButtonData) {
        ActionItemResolver.resolve(buttonData.clickAction, activity)
    }

    companion object
}
