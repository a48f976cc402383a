/*
 * Forwards LiveData emissions to one of several screens through a single Observer class. Each
 * instance holds an untyped target and an integer dispatchId, both fixed at construction. On every
 * emission, onChanged casts the target and the value to the types the chosen branch expects, then
 * updates that target's views or fields. A target, id and value type that do not match fail with a
 * ClassCastException at the first emission, not at construction. The branches share no state with
 * each other.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.network.Resource
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class AllTagsVisibleObserver(private val target: Any, private val dispatchId: Int) : Observer<Any?> {

    /**
     * The branch is picked by dispatchId alone, so one instance always updates the same kind of
     * target.
     */
    override fun onChanged(it: Any?) {
        when (dispatchId) {
            0 -> {
                // Branch 0 needs a non-null Boolean; a null emission throws here instead of hiding
                // the list.
                val isVisible = it as Boolean
                val view = (target as AddressTagView).tagsRecyclerView
                view.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            1 -> {
                val latLngBounds: LatLngBounds? = it as LatLngBounds?

                when (latLngBounds) {
                    // A null bounds returns early, leaving the map, its markers and all fragment
                    // flags untouched.
                    null -> return
                    else -> {
                        val locationMapFragment = target as LocationMapFragment

                        // The map is cleared on every non-null bounds, even when shouldFitBounds
                        // is false and no camera move follows.
                        locationMapFragment.map.clear()
                        if (!locationMapFragment.hasBounds) {
                            locationMapFragment.hasBounds = true
                        }
                        // shouldFitBounds allows one fit and is reset at the end, so later
                        // emissions only clear the map until the fragment sets it again.
                        if (locationMapFragment.shouldFitBounds) {
                            // The camera listeners are detached before the programmatic move, so
                            // that move is not passed to the fragment's camera callbacks;
                            // isFittingBounds flags that a fit is underway.
                            locationMapFragment.map.setOnCameraIdleListener(null)
                            locationMapFragment.map.setOnCameraMoveStartedListener(null)
                            locationMapFragment.map.setOnCameraMoveListener(null)
                            locationMapFragment.isFittingBounds = true
                            // moveCamera jumps without animation; the second argument is the
                            // padding, in pixels, kept around the bounds.
                            locationMapFragment.map.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    latLngBounds,
                                    160
                                )
                            )
                            // The fragment's own listeners are restored after the move, so later
                            // user gestures reach it again.
                            locationMapFragment.map.setOnCameraIdleListener(locationMapFragment.cameraIdleListener)
                            locationMapFragment.map.setOnCameraMoveStartedListener { reason ->
                                locationMapFragment.onCameraMoveStarted(reason)
                            }
                            locationMapFragment.map.setOnCameraMoveListener {
                                locationMapFragment.onCameraMove()
                            }
                            locationMapFragment.shouldFitBounds = false
                        }
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val photos = it as ArrayList<Photo>?

                val writeReviewFragment = target as WriteReviewFragment

                // A null binding means the fragment has no view, and the emission is dropped.
                if (writeReviewFragment.binding != null) {
                    writeReviewFragment.binding?.galleryPhotoRow?.let { row ->
                        if (photos.isNullOrEmpty()) {
                            row.setGalleryContainerVisibility(View.GONE)
                        } else {
                            row.setGalleryContainerVisibility(View.VISIBLE)
                        }
                        row.setData(ZGalleryPhotoRowData(photos!!))
                    }
                }
            }
            3 -> {
                val show = it as Boolean?
                val chooseRestaurantActivity = target as ChooseRestaurantActivity
                // The nullable Boolean is passed to the loader unchanged, so null is handled by
                // setLoaderVisible.
                chooseRestaurantActivity.binding.loaderView.setLoaderVisible(show)
            }
            4 -> {
                val data = it as PhotoClickEventData
                val feedbackActivity = target as FeedbackActivity
                val photos = data.list
                // An event without a photo list launches nothing.
                if (photos != null) {
                    val extraData = data.extraData
                    val intent = Intent(feedbackActivity, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", photos)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", extraData)
                    // The picker's result returns to FeedbackActivity under request code 6969.
                    feedbackActivity.startActivityForResult(intent, 6969)
                }
            }
            5 -> {
                val zWalletGiftCartFragment = target as GiftCartFragment
                // The Handler is created on first use and then reused, so every later emission
                // posts on the same Handler.
                if (zWalletGiftCartFragment.handler == null) {
                    zWalletGiftCartFragment.handler = Handler()
                }
                // The emitted value is ignored, and each emission queues another refresh one
                // second later.
                zWalletGiftCartFragment.handler?.postDelayed({
                    zWalletGiftCartFragment.refreshData()
                }, 1000L)
            }
            6 -> {
                val showProgress = it as Boolean?
                val zWalletCartFragment = target as ZWalletCartFragment
                // The error and empty views are hidden on every emission, whatever its value,
                // leaving only the progress container visible or hidden.
                zWalletCartFragment.errorView?.visibility = View.GONE
                zWalletCartFragment.emptyView?.visibility = View.GONE
                // A null value counts as false and hides the progress container.
                if (showProgress == true) {
                    zWalletCartFragment.refreshProgressContainer?.visibility = View.VISIBLE
                } else {
                    zWalletCartFragment.refreshProgressContainer?.visibility = View.GONE
                }
            }
            7 -> {
                // This standalone cast checks the type and smart-casts it, so the next line passes
                // it as a Resource.
                it as Resource<*>?
                (target as ZWalletDashboardFragment).handleResourceState(it)
            }
            8 -> {
                val inputLength = it as Int
                val cardCVVFragment = target as CardCVVFragment
                // The new maximum length is applied before focus is requested, and the keyboard is
                // then opened on the same field.
                cardCVVFragment.binding.cvvInput.setMaxLength(inputLength)
                cardCVVFragment.binding.cvvInput.requestFocus()
                val cvvInput: View? = cardCVVFragment.binding.cvvInput
                if (cvvInput != null) {
                    val inputMethodManager =
                        cvvInput.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(cvvInput, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            9 -> {
                val msg = it as String?
                val nativeOTPActivity = target as NativeOTPActivity
                // A null message does nothing; otherwise the keyboard is hidden first and the
                // toast is shown afterwards.
                if (msg != null) {
                    CommonsViewHelper.hideKeyboard(nativeOTPActivity)
                    Toast.makeText(nativeOTPActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val itemsList = it as List<Nothing>?
                val paymentOptionsFragment = target as PaymentOptionsFragment
                // If the fragment has no adapter yet, the list is dropped without being stored.
                paymentOptionsFragment.adapter?.setData(itemsList!!)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val itemsList = it as List<Nothing>?
                val retryV2BottomSheetFragment = target as RetryV2BottomSheetFragment
                retryV2BottomSheetFragment.adapter?.setData(itemsList!!)
            }
        }
    }
}
