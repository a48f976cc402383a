/*
 * Holds the offers page's state as LiveData that the view observes, and turns the user's taps into
 * updates of it. getData fetches the promo wall in viewModelScope and fills the header, bottom bar
 * and rows; tapping an offer or applying a typed code posts a SelectedOfferModel for the cart. A
 * payment pick posts an Intent for the payment options screen, and its result, read in
 * onActivityResult, is kept in pickedPayment before getData runs again, so later picks carry that
 * payment.
 */
package com.library.zomato.ordering.offerwall.v3.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallBottomContainerData
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallHeaderData
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallRepo
import com.library.zomato.ordering.offerwall.v3.view.PromoEdittextData
import com.library.zomato.ordering.offerwall.v3.view.UpdatePromoCodeSelectionStatus
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.promo.cards.PromoTicketSnippetType11
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

/**
 * The offers page's view model: loads the offers from [repo] (a failed load leaves no rows, so the
 * page shows its error); a chosen offer, or a typed code, goes back to the cart; other row actions
 * run through [interactionProvider]'s screen.
 */
class V3PromoViewModelImpl(
    private val repo: PromoWallRepo,
    private val interactionProvider: SnippetInteractionProvider
) : ViewModel(), V3PromoViewModel, PromoTicketSnippetType11.Listener {

    override val headerLD = MutableLiveData<PromoWallHeaderData?>()
    override val rvItemsLD = MutableLiveData<List<UniversalRvData>?>()
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    override val onPromoCodeSelected = MutableLiveData<SelectedOfferModel?>()
    override val showPromoErrorMessageLD = MutableLiveData<String?>()
    override val showHideLoaderOnRvItem = MutableLiveData<Pair<String?, Boolean>>()
    override val promoCodeTapped = MutableLiveData<PromoTicketSnippetType11Data?>()
    override val partialLoader = MutableLiveData<Boolean>()
    override val triggerAutoPaymentFlowLD = MutableLiveData<AutoPaymentFlowData>()
    override val triggerIntentFlow = MutableLiveData<Pair<Intent, Int?>>()
    override val showAlertLiveEvent = MutableLiveData<ActionItemData?>()
    override val bottomContainerData = MutableLiveData<PromoWallBottomContainerData?>()
    override val genericBottomSheetEvent: LiveData<GenericBottomSheetData> = MutableLiveData()
    override val updateSelectionLD: LiveData<UpdatePromoCodeSelectionStatus> = MutableLiveData()
    override val globalActionResolveLD: LiveData<ActionItemData> = MutableLiveData()
    override val scrollToSnippetWithId: LiveData<ScrollToItemActionData> = MutableLiveData()

    /** The payment the payment kit picked for an offer, sent back with the chosen offer. */
    private var pickedPayment: PaymentInstrument? = null

    override fun getData() {
        // The full-page loader shows before the fetch starts and is hidden after it ends, whether
        // it succeeded or failed.
        nitroOverlayLD.value = NitroOverlayHelper.getLoadingData()
        viewModelScope.launch {
            // Any exception from the fetch becomes a null response, which leaves header, bottom
            // bar and rows null.
            val response = try {
                repo.fetchPromoWall()
            } catch (e: Exception) {
                null
            }
            nitroOverlayLD.value = NitroOverlayHelper.getHiddenData()
            headerLD.value = response?.header
            bottomContainerData.value = response?.bottomContainer
            // The typed-code row always comes first: 3 offers give 4 rows, an empty list gives
            // only that row, and null offers leave the rows null for the error state.
            rvItemsLD.value = response?.offers?.let { offers -> listOf(PromoEdittextData()) + offers }
        }
    }

    override fun onPromoTicketClicked(data: PromoTicketSnippetType11Data) {
        // pickedPayment stays null until the payment kit returns one, so offers chosen before that
        // carry no payment; voucherCode comes from the voucher through the model's default.
        onPromoCodeSelected.value = SelectedOfferModel(voucher = data.voucher, paymentInstrument = pickedPayment)
    }

    override fun applyTypedPromoCode(code: String) {
        // A typed code is wrapped in a bare Voucher and marked isTypedPromo, unlike a tapped
        // offer.
        onPromoCodeSelected.value = SelectedOfferModel(
            voucher = PromoTicketSnippetType11Data.Voucher(code), isTypedPromo = true, paymentInstrument = pickedPayment
        )
    }

    override fun resolveAction(source: Any?, actionItemData: ActionItemData?, extra: Any?) {
        // A null action is ignored; the two alert types go to the view, and any type not matched
        // here falls through to ActionItemResolver with the provider's activity.
        actionItemData ?: return
        // For auto_payment_method_selection, actionData of any type other than AutoPaymentFlowData
        // posts nothing.
        when (actionItemData.actionType) {
            "custom_alert", "custom_alert_type_2" -> showAlertLiveEvent.value = actionItemData
            "auto_payment_method_selection" -> (actionItemData.actionData as? AutoPaymentFlowData)?.let { triggerAutoPaymentFlowLD.value = it }
            else -> ActionItemResolver.resolve(actionItemData, interactionProvider.activity)
        }
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        // Only the end icon's click action of the radio button's title is run; if any link is
        // missing, resolveAction gets null and does nothing.
        resolveAction(null, data?.titleData?.iconEnd?.clickAction, null)
    }

    override fun triggerAutoPaymentMethodSelectionFlow(context: Context, data: AutoPaymentFlowData) {
        // The view must start this intent for a result with REQUEST_CODE_PAYMENT, since
        // onActivityResult ignores every other request code.
        val intent = Intent(context, PaymentOptionsActivity::class.java).putExtra("payment_meta_data", data.paymentMetaData)
        triggerIntentFlow.value = intent to REQUEST_CODE_PAYMENT
    }

    /** The payment picked for an offer is kept and the offers are loaded again for it. */
    override fun onActivityResult(result: ActivityResultData) {
        // A cancelled or foreign result leaves the earlier pickedPayment in place.
        if (result.requestCode != REQUEST_CODE_PAYMENT || result.resultCode != Activity.RESULT_OK) return
        // A missing extra, or one that is not a PaymentInstrument, resets the choice to null.
        pickedPayment = result.data?.getSerializableExtra("payment_method") as? PaymentInstrument
        getData()
    }

    class Factory(
        private val repo: PromoWallRepo,
        private val interactionProvider: SnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        /**
         * Builds this view model whatever class is asked for; the unchecked cast holds only when
         * modelClass is this class or a supertype.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return V3PromoViewModelImpl(repo, interactionProvider) as T
        }
    }

    companion object {
        /** The request code of the payment page opened for an offer. */
        const val REQUEST_CODE_PAYMENT = 980
    }
}
