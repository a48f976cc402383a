/*
 * Handles a cart update for the given RecyclerView, which it does not use itself. If the cart is
 * visible, it logs a CART_RENDERED perf event and scrolls to any requested section. Next it
 * records a page-load event, chosen by the cart mode and the view-cart click timestamp in the cart
 * repo. It then refreshes cart state and timed offers, and restarts the countdown timer if the
 * current timed offer still has time left.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.helpers.TimedOfferCountDownTimer
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls4(
  private val fragment: BaseCartFragment,
  private val updateCartData: UpdateCartData,
) : Lambda<Unit>(1), Function1<RecyclerView, Unit> {

  override fun invoke(p1: RecyclerView) {
    val cartViewModel = fragment.getCartViewModel()
    // A null view model counts as not visible, so no render events or scrolling happen.
    if (cartViewModel?.isVisibleCart() == true) {

      val resId = fragment.getCartViewModel()?.sharedRepo?.resId?.toString() ?: ""

      val extraData = hashMapOf("res_id" to resId)
      PerfTracker.trackEvent("CART_RENDERED", extraData)
      JumboPerfTrace.logEvent("CART_RENDERED", JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, fragment.getCartViewModel()?.sharedRepo?.resId?.toString())

      updateCartData.cartData?.scrollToSectionId?.let { sectionId ->
        fragment.scrollToItem(ScrollToItemActionData(sectionId))
      }
    }

    fragment.getCartViewModel()?.let { viewModel ->

      val cartData = updateCartData.cartData
      val cartConfig = viewModel.cartRepo
      val cartInitConfig = viewModel.cartConfigMode

      // Foreground carts, or any cart opened by a view-cart click, take the detailed page-load
      // tracking; other background loads only log a simple timing event.
      if(cartData.cartMode == CartMode.FOREGROUND || cartConfig.viewCartClickTimestamp != 0L) {
        cartConfig.trackCartPageLoaded(cartData, when {
          // A click made while the cart loaded in the background is reported as CONCURRENT;
          // otherwise the call type carried by the cart data is used.
          cartConfig.viewCartClickTimestamp != 0L && cartData.cartMode == CartMode.BACKGROUND -> CartPageLoadCallType.CONCURRENT
          else -> cartData.cartPageLoadCallType
        }, cartInitConfig)
        // Clearing the stamp means a later update takes this branch only for a foreground cart or
        // a new click.
        cartConfig.viewCartClickTimestamp = 0
      }
      else {
        try {
          // Load time is now minus the start stamp, for example a start at 1,000 ms and now at
          // 4,000 ms gives 3,000.
          val loadTime = System.currentTimeMillis() - (if(cartConfig.viewCartClickTimestamp != 0L) cartConfig.viewCartClickTimestamp else cartData.requestTriggerTimestamp)
          AnalyticsTracker.trackEvent("O2BgCartPageLoaded", cartConfig.resId.toString(), loadTime.toString())
        }
        catch (e: Exception) {
          CartRepoImpl.logTrackingError("O2BgCartPageLoaded", e)
        }
      }
    }

    fragment.updateCartState()
    fragment.syncTimedOffers()

    // The offer id comes from the latest live data value, not from the update passed in; with no
    // offer id, no timer work happens.
    val cartOfferId = fragment.getCartViewModel()?.updateCartLiveData?.value?.cartData?.savingsData?.timedOfferData?.id

    if (cartOfferId != null) {
      fragment.getCartViewModel()?.sharedRepo?.let { cartViewModelHelper ->
        cartViewModelHelper.timedOfferHelper?.let { timedOfferHelper ->

          val onTickLambda = { fragment.onTimedOfferTick() }

          val offerEndTime = timedOfferHelper.offerEndTimeMap[cartOfferId] ?: 0L
          // The end time only counts while the offer is known and has not expired yet
          val isOfferActive = timedOfferHelper.timedOfferDataMap[cartOfferId] != null &&
            (timedOfferHelper.offerEndTimeMap[cartOfferId] ?: 0L) > System.currentTimeMillis()
          val gracePeriodEndTime: Long? = if (isOfferActive) offerEndTime else null

          // For example, an end time of 60,000 ms and a current time of 50,000 ms give a 10,000 ms
          // timer.
          val remainingTimePeriod = gracePeriodEndTime?.minus(System.currentTimeMillis())
          if (remainingTimePeriod != null && remainingTimePeriod > 0) {

            // The timer stored on the helper is cancelled before it is replaced, so it does not
            // keep ticking alongside the new one.
            timedOfferHelper.countDownTimer?.cancel()
            timedOfferHelper.countDownTimer = null

            timedOfferHelper.countDownTimer = TimedOfferCountDownTimer(remainingTimePeriod, timedOfferHelper, cartOfferId, onTickLambda).start()
          }
        }
      }
    }
  }
}
