/*
 * Runs one of fifteen numbered actions, or a final fallback action, each time run is called, with
 * the integer given at construction choosing the branch. Each branch casts the two untyped slots,
 * target and argument, to the types it needs and then does its work. No state is shared between
 * branches or kept between runs, so an instance repeats the same action on every call. If
 * caseIndex does not match the runtime types of target or argument, the mismatch shows up as a
 * ClassCastException inside run, not when the object is built. Any index outside 0 to 14,
 * negatives included, goes to the final branch.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.camera.camera2.interop.CameraControlInterop
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkerRunner
import androidx.work.impl.utils.futures.AbstractFuture
import com.application.zomato.R
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.remote.ChannelCallProvider
import com.google.firebase.messaging.MessagingIntentHandler
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.pinelabs.pineperks.screens.components.CardExpiryDateTextView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.OfferSnippetAnimationCallback
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.SnippetDialog
import com.zomato.ui.atomiclib.snippets.DialogUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimationListener
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressType1Snippet
import com.zomato.ui.lib.utils.ProgressAnimation
import com.zomato.ui.lib.utils.ViewAnimator2
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartPaymentStatusResponse
import io.grpc.ManagedChannel

/** Runs one of several deferred actions, chosen by [caseIndex], on [target] with [argument]. */
class SwitchRunnable(val caseIndex: Int, val target: Any?, val argument: Any?) : Runnable {
  /**
   * The suppression covers the generic casts to Completer<Void> in branch 1 and
   * ArrayList<MoveInfo> in branch 12; the plain casts in every branch can still fail at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (caseIndex) {
      0 -> {
        val callback = target as CaptureSessionCallbacks.StateCallback
        val session = argument as CameraCaptureSession
        // The failure goes to the callback's delegate and not to the callback itself.
        callback.delegate.onConfigureFailed(session)
      }
      1 -> {
        (target as CameraControlInterop).attachCompleter(
            argument as CallbackToFutureAdapter.Completer<Void>
        )
      }
      2 -> {
        val runner = target as WorkerRunner
        val nestedFuture = argument as ListenableFuture<*>
        // The nested future is cancelled, with interruption allowed, only when the runner's
        // resultFuture.a is an AbstractFuture.b_2; in any other case it keeps running.
        if (runner.resultFuture.a is AbstractFuture.b_2) {
          nestedFuture.cancel(true)
        }
      }
      3 -> {
        (target as ChannelCallProvider).onChannel(argument as ManagedChannel)
      }
      4 -> {
        // The cast only checks the target's type and throws if it is wrong; handleIntent is called
        // on the class, so the instance is not used, and a null Intent is passed through
        // unchanged.
        target as MessagingIntentHandler
        MessagingIntentHandler.handleIntent(argument as Intent?)
      }
      5 -> {
        val fragment = target as MenuCustomizationFragment
        // The branch does nothing if the fragment is not added, the tab data is null, the tabId is
        // null or getCustomisationViewModel returns null.
        val tabData = argument as MenuCustomisationTabRvData?
        if (fragment.isAdded && tabData != null) {
          val tabId = tabData.tabId
          if (tabId != null) {
            fragment.getCustomisationViewModel()?.let { menuViewModel ->
              menuViewModel.selectTab(tabId, "tab")
            }
          }
        }
      }
      6 -> {
        // The view and the text may each be null, and both are passed to applyText as they are.
        CardExpiryDateTextView.applyText(target as TextView?, argument as String?)
      }
      7 -> {
        val fragment = target as GenericCartFragment
        val advanceView = argument as ZTextView
        // If the binding or its container is null, the padding is not changed.
        val contentView: View? = fragment.binding?.container
        if (contentView != null) {
          // Start, top and end padding are read back and passed unchanged, so only the bottom edge
          // is changed.
          val paddingStart: Int = contentView.getPaddingStart()
          val paddingTop: Int = contentView.getPaddingTop()
          val paddingEnd: Int = contentView.getPaddingEnd()
          val isCartAdvanceViewContainerVisible: Boolean = advanceView.getVisibility() == View.VISIBLE
          val baseHeight: Int = fragment.extraTop
          // Bottom padding is baseHeight + extraPadding, plus the advance view's height only while
          // that view is VISIBLE. Example: baseHeight 120, advance height 48, extraPadding 16
          // gives 184 when visible and 136 otherwise.
          contentView.setPadding(
              paddingStart,
              paddingTop,
              paddingEnd,
              (if (isCartAdvanceViewContainerVisible) baseHeight + advanceView.getHeight()
              else baseHeight) + fragment.extraBottom
          )
        }
      }
      8 -> {
        val crystalOfferSnippetVH = target as CrystalOfferSnippetView
        val callback = argument as Runnable
        // The caller's Runnable is not run here; it is wrapped with the view in an
        // OfferSnippetAnimationCallback that is passed to the animation.
        ViewAnimator2.animate(
            ViewAnimator2(null),
            crystalOfferSnippetVH,
            OfferSnippetAnimationCallback(crystalOfferSnippetVH, callback)
        )
      }
      9 -> {
        val gameFragment = target as HCGamePlayFragment
        val callable = argument as Function0<*>
        // The function is called only if the fragment is added and its activity is non-null and
        // neither finishing nor destroyed; otherwise it is dropped without being called.
        val fragment: HCGamePlayFragment? = if (gameFragment.isAdded) gameFragment else null
        if (fragment != null) {
          val fragmentActivity = fragment.getActivity()
          if (fragmentActivity != null &&
              (!fragmentActivity.isFinishing() and !fragmentActivity.isDestroyed())) {
            callable.invoke()
          }
        }
      }
      10 -> {
        val activity = target as LocationSearchActivity
        val initModel = argument as ConfirmLocationFragment.InitModel
        // The confirm-location event is cleared to null before the new fragment is created.
        activity.model.confirmLocationEvent.setValue(null)
        val starterConfig = initModel.starterConfig
        val addressFlow = initModel.isAddressFlow
        val locationType = initModel.starterConfig.mapConfig?.zomatoLocation?.locationType
        val entityType = initModel.starterConfig.mapConfig?.zomatoLocation?.entityType
        val confirmLocationFlag = LocationSearchViewModel.confirmLocationFlag
        val confirmUserDismissOnAddAddress = initModel.confirmUserDismissOnAddAddress
        // A new InitModel is built from the incoming one. The location and entity types come from
        // the starter config's map location and are null if any link in that chain is null.
        // confirmLocationFlag is read from LocationSearchViewModel at the moment this branch runs.
        val model = ConfirmLocationFragment.InitModel(
            starterConfig,
            addressFlow,
            locationType,
            entityType,
            confirmLocationFlag,
            confirmUserDismissOnAddAddress = confirmUserDismissOnAddAddress
        )
        val fragment: Fragment = ConfirmLocationFragment()
        val bundle = Bundle()
        bundle.putSerializable("init_model", model)
        fragment.setArguments(bundle)
        ActivityUtils.replaceFragment(
            fragment,
            activity.binding.addAddressContainer.getId(),
            activity.getSupportFragmentManager(),
            "ConfirmLocationFragmentV2"
        )
        // The location list is hidden only when it is not already GONE.
        if (activity.binding.locationListContainer.getVisibility() != View.GONE) {
          activity.binding.locationListContainer.setVisibility(View.GONE)
        }
        // The add-address container is swapped with the select-location container if that one is
        // VISIBLE. In every other case, INVISIBLE and GONE included, it is swapped with the
        // change-location container.
        if (activity.binding.selectLocationContainer.getVisibility() == View.VISIBLE) {
          LocationSearchActivity.switchContainers(
              activity,
              activity.binding.addAddressContainer,
              activity.binding.selectLocationContainer
          )
        } else {
          LocationSearchActivity.switchContainers(
              activity,
              activity.binding.addAddressContainer,
              activity.binding.changeLocationContainer
          )
        }
        activity.setAddAddressMode(true)
        activity.setAddAddressHeaderVisible(true)
        // The address-flow panel is shown, raised by the size_40 dimension and set up only when
        // both the activity's check and the model's isAddressFlow are true. If either is false,
        // the panel is set to GONE.
        if (activity.isAddressFlowEnabled() && initModel.isAddressFlow) {
          activity.model.isAddressFlow = initModel.isAddressFlow
          activity.binding.addressFlowContainer.setVisibility(View.VISIBLE)
          val translationZ: Float = ResourceUtils.getDimension(R.dimen.size_40)
          activity.binding.addressFlowContainer.setTranslationZ(translationZ)
          activity.setupAddressFlow(initModel.starterConfig)
        } else {
          activity.binding.addressFlowContainer.setVisibility(View.GONE)
        }
      }
      11 -> {
        val dialog = target as SnippetDialog
        val context = argument as Context
        // DialogUtils.shouldDismiss decides, given the context, whether to dismiss; if it returns
        // false the dialog stays open.
        if (DialogUtils.shouldDismiss(dialog, context)) {
          dialog.dismiss()
        }
      }
      12 -> {
        val moves = target as ArrayList<ZBaseItemAnimator.MoveInfo>
        val animator = argument as BounceBackItemAnimatorV2
        // Each move slides its view back to zero translation on the axes that changed. For
        // example, fromX 10 and toX 40 give deltaX 30, so translationX is animated to 0, while a
        // deltaY of 0 means translationY is left alone.
        for (item in moves) {
          val moveInfo = item as ZBaseItemAnimator.MoveInfo
          val holder: RecyclerView.ViewHolder = moveInfo.holder
          val view: View = holder.itemView
          val deltaX: Int = moveInfo.toX - moveInfo.fromX
          val deltaY: Int = moveInfo.toY - moveInfo.fromY
          // Both axis calls and the final animate() call work on the view's one
          // ViewPropertyAnimator, so the duration and listener set below apply to the X and Y
          // moves together.
          if (deltaX != 0) {
            view.animate().translationX(0.0f)
          }
          if (deltaY != 0) {
            view.animate().translationY(0.0f)
          }
          val animation = view.animate()
          // The holder is recorded in movingHolders before the 200 ms animation starts, so the
          // animator counts it as running from then on.
          animator.movingHolders.add(holder)
          animation.setDuration(200L)
              .setListener(
                  MoveAnimationListener(animator, holder, deltaX, view, deltaY, animation)
              ).start()
        }
        // After every animation has started, the list is emptied and then removed from
        // pendingMoves, so pendingMoves no longer holds this batch.
        moves.clear()
        animator.pendingMoves.remove(moves)
      }
      13 -> {
        val snippet = target as ProgressType1Snippet
        val animation = argument as ProgressAnimation
        // The animation is supplied by the caller; this branch only starts it on the progress
        // view.
        snippet.progressView.startAnimation(animation)
      }
      14 -> {
        val fragment = target as ZWalletCartFragment
        val cartPaymentStatusResponse = argument as ZWalletCartPaymentStatusResponse
        // The success view is hidden before the view model handles the success action. A null view
        // or a null view model skips only its own step.
        fragment.paymentSuccessView?.setVisibility(View.GONE)
        fragment.viewModel?.handlePaymentSuccess(cartPaymentStatusResponse.successAction)
      }
      else -> {
        val bridge = target as UpiJsBridge
        val jsUpi = argument as String
        // The string is loaded only if the bridge's reference still yields a WebView; a null
        // reference or a cleared reference makes this a no-op.
        val webView = bridge.webViewRef?.get() as WebView?
        if (webView != null) {
          webView.loadUrl(jsUpi)
        }
      }
    }
  }
}
