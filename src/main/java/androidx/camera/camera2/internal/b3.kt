/*
 * Runs one of several unrelated camera, analytics and UI actions, chosen by switchingId, on
 * whatever thread executes it. Each branch casts target and argument to the types that branch
 * expects, so the id and the two objects must be paired to match, or run throws
 * ClassCastException. All three fields are set once in the constructor and only read in run, so
 * the task keeps no state of its own between runs. The fragment branches for ids 6 and 8 do
 * nothing once the fragment is detached or its activity is finishing or destroyed.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.pinelabs.pineperks.utils.ScreenUtility
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalTopFragmentCallback
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Posted task whose work is selected by [switchingId]; [target] and [argument] are
 * the objects that task works on.
 */
class b3(
  @JvmField val switchingId: Int,
  @JvmField val target: Any?,
  @JvmField val argument: Any?
) : Runnable {

  override fun run() {
    when (switchingId) {
      0 -> {
        val owner = target as c3
        val session = argument as SynchronizedCaptureSession
        owner.f.q(session)
      }

      1 -> {
        val forwarder = target as androidx.camera.camera2.internal.compat.a0.b_2
        val device = argument as CameraDevice
        forwarder.a.onClosed(device)
      }

      3 -> {
        val applicationId = target as String
        val event = argument as AppEvent

        // Each of the two nested checks runs its layer only when the check returns false for that
        // class, and a throwable from a layer goes to the matching failure call with the same
        // class, so no exception leaves run.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(
            com.facebook.appevents.ondeviceprocessing.a_2::class.java)) {
          try {
            // The send call takes a list, so the single event is wrapped in a one-element list.
            val eventList = listOf(event)
            if (!com.facebook.internal.instrument.crashshield.a_2.b(RemoteServiceWrapper::class.java)) {
              try {
                // The event is sent as a custom app event under the given application id.
                RemoteServiceWrapper.a.b(
                    RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, eventList)
              } catch (throwable: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(
                    RemoteServiceWrapper::class.java, throwable)
              }
            }
          } catch (throwable2: Throwable) {
            com.facebook.internal.instrument.crashshield.a_2.a(
                com.facebook.appevents.ondeviceprocessing.a_2::class.java, throwable2)
          }
        }
      }

      // Ids 4 and 5 only hand the target and argument to static methods of the target's class.
      4 -> SpecialInstructionsBottomSheet.onViewPosted(
          target as SpecialInstructionsBottomSheet, argument as View)

      5 -> ScreenUtility.onContextPosted(target as ScreenUtility, argument as Context)

      6 -> {
        val fragmentV3 = target as CrystalFragmentV3
        val data = argument as DeliveryBgData?

        val fragment = if (fragmentV3.isAdded) fragmentV3 else null
        if (fragment == null) return

        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        OrderTrackingSDK.getInstance().sdkConfig

        // Worked example: a toolbar 150 px tall with a top inset of 50 gives topOffset 100; on a
        // 2000 px screen with a 200 px bottom container, the peek height is 2000 - 100 - 200 =
        // 1700.
        val toolbarHeight = fragmentV3.toolbar?.measuredHeight ?: 0
        val topOffset = toolbarHeight - (fragmentV3.topInset ?: 0)
        val peekHeight = AtomicViewUtils.getScreenHeight() - topOffset -
            (fragmentV3.bottomContainerView?.measuredHeight ?: 0)
        fragmentV3.bottomSheetBehavior?.peekHeight = peekHeight

        val viewModel = fragmentV3.viewModel
        // The header height is the measured toolbar height unless the view model is missing or
        // asks for the default height. In that case it comes from getToolbarHeight, and it is null
        // when there is no context or no toolbar.
        val headerHeight: Int? =
            if (viewModel != null && !viewModel.useDefaultToolbarHeight()) {
              fragmentV3.toolbar?.measuredHeight
            } else {
              val context = fragment.context
              if (context != null) {
                val toolbar = fragmentV3.toolbar
                if (toolbar != null) AtomicViewUtils.getToolbarHeight(context, toolbar, 0) else null
              } else {
                null
              }
            }

        // A null headerHeight or topInset is passed as 0, and setHeaderOffset is skipped when
        // there is no view model.
        val headerOffset = fragmentV3.viewModel?.getHeaderOffset(
            headerHeight ?: 0, fragmentV3.topInset ?: 0)
        if (headerOffset != null) {
          fragmentV3.headerView?.setHeaderOffset(headerOffset)
        }

        // The background is placed using the same topOffset used for the peek height.
        fragmentV3.viewModel?.updateDeliveryBackground(topOffset, data, fragmentV3.topInset)
      }

      7 -> {
        val fragmentV3 = target as CrystalFragmentV3
        val headerData = argument as HeaderData

        fragmentV3.setHeaderData(headerData)
      }

      8 -> {
        val topFragment = target as CrystalTopFragmentV2
        val offersData = argument as CrystalOffersData

        // This uses the same guard as id 6, so no map, overlay or offer view is touched after the
        // fragment is detached or its activity is going away.
        val fragment = if (topFragment.isAdded) topFragment else null
        if (fragment == null) return

        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        topFragment.mapView?.setDirectionButtonVisibility(true)

        val mapView = topFragment.mapView
        if (mapView != null) {
          // The offer id comes from the first item of the first timeline snippet, but only when
          // that snippet is an item list and its first item is type-79 data. Any miss along the
          // chain leaves offerID null.
          val orderStatusTimelineData = offersData.timelineDataV2?.orderStatusTimelineData?.let {
            ListUtils2.getItemAt(0, it) as SnippetResponseData?
          }

          val itemListResponse = orderStatusTimelineData?.snippetData as? SnippetItemListResponse<*>

          val v2Type79Data = itemListResponse?.itemList?.let {
            ListUtils2.getItemAt(0, it) as UniversalRvData?
          }

          val offerID = (v2Type79Data as? V2ImageTextSnippetType79Data)?.id

          val callback = CrystalTopFragmentCallback(topFragment)
          mapView.setOfferPill(offerID, callback, offersData.offerPillButton)
        }

        // The overlay is set to fully transparent before being made visible, so the 150 ms fade-in
        // starts from zero.
        topFragment.overlayView?.alpha = 0.0f

        topFragment.overlayView?.visibility = View.VISIBLE

        val overlayView = topFragment.overlayView!!
        AnimatorUtil.fadeInAnimator(overlayView, 150L).start()

        val offerViews = topFragment.offerViews
        // Offer views are created only when none exist yet. Otherwise the existing views are reset
        // and faded in again.
        if (offerViews == null || offerViews.isEmpty()) {
          val markerData = offersData.markerData
          if (markerData != null) {
            val point = topFragment.mapView?.getPointForMarker(markerData)

            // With no marker data or no screen point for the marker, no offer view is added and
            // onOffersShown is not called.
            if (point != null) {
              var offerResponse = ListUtils2.getItemAt(0, offersData.offers) as SnippetResponseData?

              var offerSnippetData = offerResponse?.snippetData as? CrystalOfferSnippetData

              var minOffers = offersData.config?.shimmerMaxCount

              // Each of the three views gets an x factor from the screen width and a y offset from
              // the offer height. On a 1080 px screen with an offer height of 200 these are (54,
              // -60), (-270, -80) and (-486, -28).
              val factor = AtomicViewUtils.getScreenWidth(activity) * 0.05f

              // If the offer height value is null, the y offset falls back to 0.
              val offerHeight = topFragment.viewModel?.getOfferHeight()?.value as Int?

              val offerHeightFloat =
                  if (offerHeight != null) (offerHeight * -0.3).toFloat() else 0.0f

              CrystalTopFragmentV2.addOfferView(
                  topFragment,
                  offerSnippetData,
                  minOffers,
                  point,
                  factor,
                  offerHeightFloat)

              // Offers at indices 1 and 2 are read the same way, and a missing offer gives null
              // snippet data rather than an error.
              offerResponse = ListUtils2.getItemAt(1, offersData.offers) as SnippetResponseData?

              offerSnippetData = offerResponse?.snippetData as? CrystalOfferSnippetData

              minOffers = offersData.config?.shimmerMaxCount

              val factor2 = AtomicViewUtils.getScreenWidth(activity) * -0.25f

              val offerHeight2 = topFragment.viewModel?.getOfferHeight()?.value as Int?

              val offerHeightFloat2 = if (offerHeight2 != null) offerHeight2 * -0.4f else 0.0f

              CrystalTopFragmentV2.addOfferView(
                  topFragment,
                  offerSnippetData,
                  minOffers,
                  point,
                  factor2,
                  offerHeightFloat2)

              offerResponse = ListUtils2.getItemAt(2, offersData.offers) as SnippetResponseData?

              offerSnippetData = offerResponse?.snippetData as? CrystalOfferSnippetData

              minOffers = offersData.config?.shimmerMaxCount

              val factor3 = AtomicViewUtils.getScreenWidth(activity) * -0.45f

              val offerHeight3 = topFragment.viewModel?.getOfferHeight()?.value as Int?

              val offerHeightFloat3 = if (offerHeight3 != null) -0.14f * offerHeight3 else 0.0f

              CrystalTopFragmentV2.addOfferView(
                  topFragment,
                  offerSnippetData,
                  minOffers,
                  point,
                  factor3,
                  offerHeightFloat3)

              topFragment.viewModel?.onOffersShown()

              CrystalTopFragmentV2.onOfferViewsAdded(topFragment, point)
            }
          }
        } else {
          // Scale is reset to 1 and visibility restored before each short 50 ms fade-in, so reused
          // views reappear at full size.
          for (offerView in offerViews) {
            val v2View = offerView as CrystalOfferSnippetView
            v2View.scaleX = 1.0f
            v2View.scaleY = 1.0f
            v2View.visibility = View.VISIBLE
            AnimatorUtil.fadeInAnimator(v2View, 50L).start()
          }
        }
      }

      9 -> {
        val fragment = target as SaveAddressFragment
        val visibleBounds = argument as Rect

        val container = fragment.binding.container
        val paddingBottom = container.paddingBottom
        // The container keeps its current bottom padding and adds the distance by which the bottom
        // view extends past the visible bottom. For example, a bottom at 1800, a visible bottom of
        // 1200 and an existing padding of 40 give 640.
        container.setPadding(
            0,
            0,
            0,
            AtomicViewUtils.getViewBottom(fragment.binding.bottomView) + paddingBottom -
                visibleBounds.bottom)

        val binding = fragment.binding
        // The content view's bottom padding is replaced, not added to: with the same numbers it
        // becomes 600.
        val bottomPadding = AtomicViewUtils.getViewBottom(binding.bottomView) - visibleBounds.bottom
        binding.contentView.setPadding(0, 0, 0, bottomPadding)
      }

      10 -> {
        val animator = target as ZBaseItemAnimator
        @Suppress("UNCHECKED_CAST")
        val items = argument as ArrayList<ZBaseItemAnimator.MoveInfo>

        // The batch is animated only if it was still pending, so a list already removed from
        // pendingMoves is not animated.
        if (animator.pendingMoves.remove(items)) {
          for (moveInfo in items) {
            val holder = moveInfo.holder
            val view = holder.itemView
            // Worked example: a move from x 0 to x 100 gives deltaX 100, and the translation on
            // that axis is animated back to 0.
            val deltaX = moveInfo.toX - moveInfo.fromX
            val deltaY = moveInfo.toY - moveInfo.fromY

            if (deltaX != 0) {
              val translate: View? = view
              translate?.animate()?.translationX(0f)
            }

            if (deltaY != 0) {
              ViewCompat.animate(view).translationY(0f)
            }

            // The holder is added to movingHolders before its animation starts. The listener
            // receives the deltas and the animator.
            animator.movingHolders.add(holder)
            val anim = ViewCompat.animate(view)
            anim.setDuration(animator.getMoveDuration(holder))
            anim.setListener(MoveAnimatorListener(animator, holder, deltaX, deltaY, anim))
            anim.start()
          }

          // Clearing the list once every holder is started leaves the argument list empty.
          items.clear()
        }
      }

      else -> {
        // Every id not matched by an earlier branch ends up here, so the target must be an
        // InteractiveSnippetType1 and the argument a URL string.
        val snippetType1 = target as InteractiveSnippetType1
        val url = argument as String

        snippetType1.animationView.setAnimationFromUrl(url)

        // The animation is marked as played, both through the listener and on the snippet data,
        // before it becomes visible and starts.
        snippetType1.animationFlagListener?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)

        snippetType1.snippetData?.setAnimationPlayed(true)

        val animationView = snippetType1.animationView
        animationView.visibility = View.VISIBLE
        animationView.playAnim()
      }
    }
  }
}
