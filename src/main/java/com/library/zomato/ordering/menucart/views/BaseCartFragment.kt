package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldElementListener
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * What the cart screens (the bottom sheet CartFragment and the full page CartFullPageFragment)
 * share: their view model, views and what they show. [setupObservers] joins the view model's live
 * data to the cart's observer pieces (BaseCartFragmentDefaultImpls…, BaseCartFragmentLambda…,
 * Cart…Listener), which call back into the fragment.
 */
interface BaseCartFragment {

    fun getCartViewModel(): CartFragmentViewModel?

    fun getFragmentLifecycleOwner(): LifecycleOwner

    /** The activity the cart is shown in, while it is attached. */
    fun getHostActivity(): FragmentActivity?

    fun getCartRecyclerView(): RecyclerView

    /** The host's handler of the cart's navigation and refreshes (the menu-cart screen). */
    fun eventHandler(): MenuCartEventHandler

    /** The same handler, as the pieces that navigate, call back or run a next action name it. */
    fun getCartNavigator(): MenuCartEventHandler = eventHandler()
    fun getCartCallback(): MenuCartEventHandler = eventHandler()
    fun getNextActionHandler(): MenuCartEventHandler = eventHandler()

    /** The cart's bottom button. */
    val cartButton: NewCartButton

    /** Who hears the cart's requests to its host, if anyone. */
    fun getCartActionListener(): CartActionListener?

    /** What the audio instructions snippet observes: the longest recording and the upload address. */
    fun getAudioInstructionsProvider(): AudioInstructionsProvider
    fun getUploadUrlProvider(): UploadUrlProvider

    /** Takes the promo error rows out of the cart list. */
    fun clearErrors() {
        val adapter = getCartRecyclerView().adapter as? UniversalAdapter ?: return
        val rows = adapter.items.filterNot { it is CartPromoErrorData }
        if (rows.size != adapter.items.size) adapter.setData(rows)
    }

    /** The adapter position of the first row on screen. */
    fun currentPosition(): Int =
        (getCartRecyclerView().layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

    /** Scrolls the cart list to its top, smoothly when [fromPosition] is near it. */
    fun scrollToTop(fromPosition: Int) {
        if (fromPosition > SMOOTH_SCROLL_LIMIT) getCartRecyclerView().scrollToPosition(0)
        else getCartRecyclerView().smoothScrollToPosition(0)
    }

    /** Keeps the special instruction of [result] with the order. */
    fun saveSpecialInstructions(result: SpecialInstructionResult) {
        SpecialInstructionListener(this).invoke(result)
    }

    fun handleTripleEvent(type: Int, first: String, second: String)

    fun handlePairEvent(type: Int, value: String)

    fun showCartDialog(dialogData: CartDialogData)

    fun showBillItemPopup(popupData: CartBillItemPopupData)

    fun showCustomCartPopup(popupData: CustomCartPopupData)

    fun showPaymentMethodNotApplicableDialog(dialogData: CartPaymentMethodNotApplicableDialogData)

    fun onClearCartSuccess()

    fun handleDeeplinkAction(actionData: DeeplinkActionData)

    fun onCAFobEnabled()

    fun updateCartHeaderData(data: CartHeaderData?)

    fun setLocationData(data: CartLocationData?)

    fun setResHeaderData(header: CartResHeader?)

    fun handleGoldAction(data: GoldActionWithTrackingData)

    /** [success] tells whether the payment went through; [failureData] is what the payment kit reports of a failure. */
    fun onPaymentResult(success: Boolean, failureData: CartPaymentFailureData?)

    fun showGoldCard(data: GoldCardRVData?)

    /** Who hears about the cart's gold element, if anyone. */
    fun getGoldElementListener(): GoldElementListener?

    fun showTooltip(data: TooltipActionData)

    /** The animated header above the cart's rows, while shown. */
    fun getAnimatedHeaderView(): View?

    fun bindAnimatedHeader(data: AnimatedImageTextSnippetDataType1?, view: View?)

    /** The page header of the cart, while shown. */
    val pageHeader: View?

    fun bindPageHeader(view: View?, data: HeaderSnippetDataType7?)

    /** The tooltip snippet of the cart, while shown. */
    fun getTooltipView(): View?

    fun bindTooltip(view: View?, data: TooltipSnippetType2Data?)

    fun getPrimaryCartHeaderView(): CartHeaderViewHolder?
    fun getPrimaryCartHeaderContainer(): View?
    fun getSecondaryCartHeaderView(): CartHeaderViewHolder?
    fun getSecondaryCartHeaderContainer(): View?

    /** Shows [data] in the header row [view] (its container hidden without data); a tap runs its action. */
    fun bindCartHeader(view: CartHeaderViewHolder?, data: CartHeaderData?, container: View?) {
        container?.visibility = if (data == null) View.GONE else View.VISIBLE
        view?.itemView?.setOnClickListener { view.onClickAction(data?.clickAction) }
    }

    /** Joins the view model's live data to the cart's observer pieces. */
    fun setupObservers() {
        val owner = getFragmentLifecycleOwner()
        val viewModel = getCartViewModel() ?: return
        viewModel.scrollToTopLD.observe(owner, BaseCartFragmentDefaultImpls42(this).let { piece -> Observer { piece(it) } })
        viewModel.rvVisibilityLD.observe(owner, BaseCartFragmentDefaultImpls43(this).let { piece -> Observer { piece(it) } })
        viewModel.specialInstructionsLD.observe(owner, BaseCartFragmentDefaultImpls46(this).let { piece -> Observer { piece(it) } })
        viewModel.backPressEvent.observe(owner, BaseCartFragmentDefaultImpls49(this).let { piece -> Observer { piece(it) } })
        viewModel.tripleEvent.observe(owner, BaseCartFragmentDefaultImpls53(this).let { piece -> Observer { piece(it) } })
        viewModel.pairEvent.observe(owner, BaseCartFragmentDefaultImpls54(this).let { piece -> Observer { piece(it) } })
        viewModel.cartDialogLD.observe(owner, BaseCartFragmentDefaultImpls58(this).let { piece -> Observer { piece(it) } })
        viewModel.startActivityForResultLD.observe(owner, BaseCartFragmentDefaultImpls66(this).let { piece -> Observer { piece(it) } })
        viewModel.clearCartSuccessEvent.observe(owner, BaseCartFragmentLambda76(this).let { piece -> Observer { piece(it) } })
        viewModel.deeplinkActionLD.observe(owner, BaseCartFragmentLambda84(this).let { piece -> Observer { piece(it) } })
        viewModel.caFobEnabledLD.observe(owner, BaseCartFragmentLambda89(this).let { piece -> Observer { piece(it) } })
        viewModel.customCartPopupLD.observe(owner, BaseCartFragmentDefaultImpls64(this).let { piece -> Observer { piece(it) } })
        viewModel.paymentMethodNotApplicableLD.observe(owner, BaseCartFragmentDefaultImpls65(this).let { piece -> Observer { piece(it) } })
        viewModel.billItemPopupLD.observe(owner, CancellationListener(this).let { piece -> Observer { piece(it) } })
        viewModel.cartHeaderLiveData.observe(owner, CartHeaderDataListener(this).let { piece -> Observer { piece(it) } })
        viewModel.cartPrimaryHeaderLD.observe(owner, CartHeaderTypeListener(this).let { piece -> Observer { piece(it) } })
        viewModel.cartSecondaryHeaderLD.observe(owner, CartHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.hostBackPressLD.observe(owner, BackPressListener(this).let { piece -> Observer { piece(it) } })
        viewModel.dismissCancelDialogLD.observe(owner, BaseCartFragmentLambda83(this).let { piece -> Observer { piece(it) } })
        viewModel.cartLocationLD.observe(owner, LocationDataListener(this).let { piece -> Observer { piece(it) } })
        viewModel.resHeaderLD.observe(owner, ResHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.goldActionLD.observe(owner, BaseCartFragmentDefaultImpls57(this).let { piece -> Observer { piece(it) } })
        viewModel.paymentResultLD.observe(owner, BaseCartFragmentDefaultImpls60(this).let { piece -> Observer { piece(it) } })
        viewModel.goldCardLD.observe(owner, BaseCartFragmentDefaultImpls47(this).let { piece -> Observer { piece(it) } })
        viewModel.tooltipLD.observe(owner, BaseCartFragmentDefaultImpls70(this).let { piece -> Observer { piece(it) } })
        viewModel.animatedHeaderLD.observe(owner, AnimatedHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.pageHeaderLD.observe(owner, PageHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.tooltipSnippetLD.observe(owner, TooltipListener(this).let { piece -> Observer { piece(it) } })
        viewModel.goldElementLD.observe(owner, BaseCartFragmentDefaultImpls71(this).let { piece -> Observer { piece(it) } })
        viewModel.refreshCartEvent.observe(owner, BaseCartFragmentDefaultImpls48(this).let { piece -> Observer { piece(it) } })
        viewModel.closeScreenEvent.observe(owner, BaseCartFragmentDefaultImpls50(this).let { piece -> Observer { piece(it) } })
        viewModel.openUriLD.observe(owner, BaseCartFragmentDefaultImpls51(this).let { piece -> Observer { piece(it) } })
        viewModel.locationSearchLD.observe(owner, BaseCartFragmentDefaultImpls7(this).let { piece -> Observer { piece(it) } })
        viewModel.goldPlanPageLD.observe(owner, BaseCartFragmentDefaultImpls59(this).let { piece -> Observer { piece(it) } })
        viewModel.newUserLocationLD.observe(owner, BaseCartFragmentLambda8(this).let { piece -> Observer { piece(it) } })
        viewModel.oosRecommendationLD.observe(owner, BaseCartFragmentLambda85(this).let { piece -> Observer { piece(it) } })
        viewModel.specialInstructionsV2LD.observe(owner, BaseCartFragmentLambda88(this).let { piece -> Observer { piece(it) } })
        viewModel.cartButtonVisibilityLD.observe(owner, BaseCartFragmentDefaultImpls40(this).let { piece -> Observer { piece(it) } })
        viewModel.popPremiumCheckoutLD.observe(owner, BaseCartFragmentLambda80(this).let { piece -> Observer { piece(it) } })
        viewModel.refreshMenuEvent.observe(owner) { eventHandler().refreshMenu() }
        viewModel.nextActionLD.observe(owner, NextActionListener(this).let { piece -> Observer { piece(it) } })
    }

    companion object {
        /** Beyond this many rows the list jumps to the top instead of scrolling through them. */
        const val SMOOTH_SCROLL_LIMIT = 20
    }
}
