package com.library.zomato.ordering.offerwall.v3.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallBottomContainerData
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallHeaderData
import com.library.zomato.ordering.offerwall.v3.view.UpdatePromoCodeSelectionStatus
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data

/** The offers page's state and what it does on the user's taps. */
interface V3PromoViewModel {
    val headerLD: LiveData<PromoWallHeaderData?>
    /** The rows of the page; null when the offers could not be loaded. */
    val rvItemsLD: LiveData<List<UniversalRvData>?>
    val nitroOverlayLD: LiveData<NitroOverlayData>
    /** The offer chosen, to hand back to the cart. */
    val onPromoCodeSelected: LiveData<SelectedOfferModel?>
    /** The message under the typed promo code (its error). */
    val showPromoErrorMessageLD: LiveData<String?>
    /** A row's id and whether its loader shows. */
    val showHideLoaderOnRvItem: LiveData<Pair<String?, Boolean>>
    /** The offer whose code the user tapped (to copy it). */
    val promoCodeTapped: LiveData<PromoTicketSnippetType11Data?>
    /** Whether the bottom bar is reloading. */
    val partialLoader: LiveData<Boolean>
    val triggerAutoPaymentFlowLD: LiveData<AutoPaymentFlowData>
    /** A screen to open for a result, with its request code. */
    val triggerIntentFlow: LiveData<Pair<Intent, Int?>>
    /** An alert action to show. */
    val showAlertLiveEvent: LiveData<ActionItemData?>
    val bottomContainerData: LiveData<PromoWallBottomContainerData?>
    val genericBottomSheetEvent: LiveData<GenericBottomSheetData>?
    val updateSelectionLD: LiveData<UpdatePromoCodeSelectionStatus>?
    val globalActionResolveLD: LiveData<ActionItemData>?
    val scrollToSnippetWithId: LiveData<ScrollToItemActionData>?

    /** Loads the offers. */
    fun getData()

    fun onActivityResult(result: ActivityResultData)

    /** Runs [actionItemData] of a row ([source] and [extra] say where it came from, when known). */
    fun resolveAction(source: Any?, actionItemData: ActionItemData?, extra: Any?)

    fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?)

    /** Applies the promo code that the user typed. */
    fun applyTypedPromoCode(code: String)

    /** Has the payment kit pick the payment that [data] needs. */
    fun triggerAutoPaymentMethodSelectionFlow(context: Context, data: AutoPaymentFlowData)
}
