/*
 * Applies each value from an observed LiveData to one screen, chosen by the kind given at
 * construction. On each onChanged call the branch casts target to the class its kind expects and
 * casts t to that branch's value type, so both must match the kind. Kinds 0 to 10 each have a
 * branch, and any other kind falls to the VPA verification branch.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.toLocationSearchSourceModel
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setVerticalPadding
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

// Routes each observed value to the screen selected by kind.
class ResultObserver(val target: Any?,val kind: Int): Observer <Any?>{

    /**
     * Branches read target's views and state at call time, not at construction.
     */
    override fun onChanged(t: Any?) {
        when(kind){
// Only Boolean true enables; null, false or any other value disables and shows the disabled
// overlay.
0->{
            val handler = target as TagDisableHandler
            val enabled = t == true
            handler.updateEnabledState(enabled)
            handler.inputLayout.disabledView.visibility = if (!enabled) View.VISIBLE else View.GONE }
1->{
            val searchActivity = target as LocationSearchActivity
            // A finishing or destroyed activity gets no new form, so a late value starts nothing.
            val activity = if (searchActivity.isFinishing || searchActivity.isDestroyed) null else searchActivity
            activity?.let {
                // The form's source is converted from the search activity's init model source,
                // with the fixed request code shown.
                AddressFormActivity.startForResult(
                    it,
                    AddressFormInitModel(sourceModel = searchActivity.model.initModel.source
                        .toLocationSearchSourceModel()),
                    12312
                )
            } }
// Forwards the pair's first element only when the fragment is added, the pair is non-null and its
// second element is ResultType.EXTERNAL; other pairs are ignored.
2->{
            val fragment = target as LocationSearchFragment
            val pair = t as Pair<*, *>?
            if (fragment.isAdded && pair != null && pair.second == ResultType.EXTERNAL) {
                fragment.listenerReference?.get()?.getViewModel()?.onAddressResultReceived(pair.first as AddressResultModel?) }
           }
// The refresh spinner stops on every value, even null; a non-null list is inserted at position 0
// and the empty-state layout hidden.
3->{
            val fragment = target as GiftCardBalanceFragment
            val fetchedItems = t as ArrayList<*>?
            fragment.swipeRefreshLayoutP?.takeIf { it.isRefreshing }?.apply { isRefreshing = false }
            if (fetchedItems != null) {
                fragment.cardsRecyclerView?.addItems(0, fetchedItems)
                fragment.noItemLayout?.visibility = View.GONE
            } }
// A null list leaves the items unchanged; a non-null one replaces them.
4->{
            val fragment = target as GiftCardOrderSummaryFragment
            (t as ArrayList<*>?)?.let { fragment.cardsRecyclerView?.setItems(it) } }
// Non-null button data shows the container, pads it with dimen_12 and 0, and binds the button;
// null hides the container.
5->{
            val fragment = target as ZomatoMoneyIntroPageFragment
            val buttonData = t as ButtonData?
            if (buttonData != null) {
                fragment.buttonContainer?.visibility = View.VISIBLE
                fragment.buttonContainer?.let {
                    setVerticalPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12), 0, it)
                }
                fragment.zButtonView?.setButtonData(buttonData, R.dimen.dimen_0)
            } else {
                fragment.buttonContainer?.visibility = View.GONE
            } }
// A null container is still passed on, so both texts are rebuilt from null title and subtitle
// data.
6->{
            val sheet = target as ZMoneyBottomSheet
            val container = t as ZMoneyBottomSheetPageData.TopContainer?
            sheet.title.setTextData(ZTextData.create(
                35,
                container?.titleData,
                textColorRes = R.color.sushi_grey_900))

            sheet.subtitle.setTextData(ZTextData.create(
                13,
                container?.subtitleData,
                textColorRes = R.color.sushi_grey_700))
           }
7->{
            val activity = target as ADCBTouchPointsActivity
            activity.showMessage((t as String?)!!) }
8->{
            // The possibly null string goes straight to the activity's handleTextUpdate.
            NativeOTPActivity.handleTextUpdate(target as NativeOTPActivity,t as String?) }
// True shows the progress view and false hides it; nothing changes when the view is absent.
9->{
            val fragment = target as PaymentOptionsFragment
            val visible = t as Boolean?
            fragment.paymentsProgressView?.let {
                it.visibility = if (visible!!) View.VISIBLE else View.GONE
            } }
10->{
            val fragment = target as RetryV2BottomSheetFragment
            val colorData = (t as ColorData?)!!
            // Nothing changes without an attached context or when the color cannot be resolved.
            fragment.context?.let { context ->
                context.getColorFromData(colorData)?.let {
                    fragment.retryV2RootView?.setBackgroundColor(it)
                }
            } }
else->{
            // A null string leaves the heading text unchanged.
            val activity = target as VPAVerificationActivity
            (t as String?)?.let { activity.vpaStatusHeading?.text = it } }
        }
    }

}
