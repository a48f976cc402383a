/*
 * Dispatches a LiveData value to one of many unrelated screens. The integer fixed at construction
 * picks both the branch and the class that target is cast to, so a mismatched pair fails at the
 * cast. Each branch also casts the emitted value to the shape it expects, such as a Boolean, a
 * Pair or a ButtonData, and some branches ignore the value entirely. Any type outside 0 to 12
 * falls to the final branch.
 */
package com.zomato.library.locations.address.bottomsheet

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.user.drawer.ActionClickListener
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.ui.utils.InputBoxUtils

/**
 * Observer shared by several screens; [type] selects how [target] reacts to the emitted value.
 */
class MultiTypeObserver(private val target: Any, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> (target as LocationDeliveryInstructionBottomSheet).apply {
                // Once the sheet is dismissed, later emissions leave the button untouched.
                if (isDismissed) return
                // Only the first InstructionsV4Data snippet in the sheet's rows is inspected;
                // without one, both lists below are empty.
                val instructionsV4Data = (rvData
                    ?.items
                    ?.map { item -> item.snippetData }
                    ?.filterIsInstance<InstructionsV4Data>()
                    ?.firstOrNull())
                val items = instructionsV4Data?.items
                val audioItems = items
                    ?.map { item -> item.data }
                    ?.filterIsInstance<LocationAudioData>() ?: emptyList()
                // Items with null checkBoxData are dropped, and a null isChecked counts as
                // unchecked.
                val checkBoxItems = items
                    ?.map { item -> item.data }
                    ?.filterIsInstance<ImageTextCheckBox3Data>()
                    ?.mapNotNull { item -> item.checkBoxData } ?: emptyList<CheckBoxData>()
                // True when no audio item has a non-empty uploadUrl, including when there are no
                // audio items; for example, one audio item with a null uploadUrl plus one
                // unchecked checkbox keeps the button disabled.
                val noneInvalidAudioItems = audioItems.none { item -> item.uploadUrl.isNullOrEmpty().not() }

                // The bottom button stays disabled until an audio note is uploaded or an instruction is checked
                if (noneInvalidAudioItems && checkBoxItems.none { item -> item.isChecked == true }) {
                    isDismissed = false
                    getBottomButton().isEnabled = false
                    getBottomButton().isClickable = false
                    // The grey rounded background makes the disabled state visible, using the
                    // sushi corner radius.
                    ViewUtils.setRoundedBackground(
                        ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                        ContextCompat.getColor(getBottomButton().context, R.color.sushi_grey_500),
                        getBottomButton()
                    )
                } else {
                    enableBottomButton()
                }
            }
            // Only an emitted true gives the theme colour; false, null or any other value gives
            // grey.
            1 -> (target as LocationTagItemVH).toggleButton.setGradientColor(
                when {
                    t == true -> ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                    else -> ResourceUtils.getColor(R.color.sushi_grey_400)
                }
            )
            2 -> (target as ConfirmLocationFragment)
                .apply {
                    // Expects a non-null Boolean.
                    viewModel.setProgressVisible(t as Boolean)
                }
            3 -> (target as LocationMapFragment).apply {
                // The emitted value is ignored, and any emission hides both layouts.
                binding.locationVibrationLayoutMaps.setVisibility(View.GONE)
                binding.progressLayout.setVisibility(View.GONE)
            }
            4 -> (target as LocationSearchFragment).apply {
                (t as Pair<*, *>?)?.let { pair ->
                    if (!isAdded) return
                    // The pair carries the location first and its ResultType second; emissions
                    // after the fragment is detached are dropped, as are results when the listener
                    // or presenter is gone and result types other than INTERNAL and EXTERNAL.
                    when (pair.second as ResultType) {
                        ResultType.INTERNAL -> {
                            (listenerReference?.get() as LocationSearchFragment.LocationSearchListener?)
                                ?.getSearchPresenter()
                                ?.onInternalLocationResult(pair.first as ZomatoLocation?)
                        }
                        ResultType.EXTERNAL -> {
                            (listenerReference?.get() as LocationSearchFragment.LocationSearchListener?)
                                ?.getSearchPresenter()
                                ?.onExternalLocationResult(pair.first as ZomatoLocation?)
                        }
                        else -> {}
                    }
                }
            }
            5 -> (target as BaseFeedViewModel).apply {
                ((t as Event<*>).content as? DeleteCommentPayload)?.apply {
                    // Only an event whose content is a DeleteCommentPayload is handled; a status
                    // of exactly "success" forwards the payload, and anything else, including
                    // null, posts the generic error text; postValue allows this to run off the
                    // main thread.
                    if (status == "success") {
                        deleteCommentAction.postValue(this)
                    } else {
                        handleError
                            .postValue(ResourceUtils.getString(R.string.something_went_wrong_generic))
                    }
                }
            }

            6 -> (target as FeedbackFragment).apply {
                // A null value is passed through to the overlay as is.
                nitroOverlay?.setItem(t as NitroOverlayData?)
            }
            7 -> (target as ReviewDisplayFragment).apply {
                // The unchecked cast lets t be read as two flags: first drives primaryView and
                // second drives secondaryView, so (true, false) shows only the primary view.
                t as Pair<Boolean, Boolean>
                primaryView?.setVisibility(if (t.first) View.VISIBLE else View.GONE)
                secondaryView?.setVisibility(if (t.second) View.VISIBLE else View.GONE)
            }

            8 -> (target as GiftCardCustomisationFragment).apply {
                (t as ArrayList<*>?)?.let {
                    // A null list leaves the adapter unchanged.
                    adapter?.setData(it)
                }
            }

            9 -> ((target as ZWalletCartFragment).apply {
                with (t as ButtonData?) {
                    // A null ButtonData hides the container and button; otherwise the container is
                    // shown and the button gets the data with a zero dimension and a click
                    // listener built with type 19 from this fragment and the same ButtonData.
                    when (this) {
                        null -> {
                            bottomViewContainer?.setVisibility(View.GONE)
                            bottomButton?.setVisibility(View.GONE)
                        }
                        else -> {
                            bottomViewContainer?.setVisibility(View.VISIBLE)
                            bottomButton?.setButtonData(
                                this,
                                R.dimen.dimen_0
                            )
                            bottomButton?.setOnClickListener(
                                ActionClickListener(
                                    19,
                                    this@apply,
                                    this
                                )
                            )
                        }
                    }
                }
            })


            10 -> (target as CardCVVFragment).apply {
                (t as String?)?.let {
                    // A null CVV leaves the input untouched.
                    InputBoxUtils.setText(
                        binding.cvvInput,
                        it
                    )
                }
            }

            11 -> (target as NativeOTPActivity).apply {
                // Ignores t and finishes the activity half a second later on the main thread,
                // after any running transition.
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        {
                            supportFinishAfterTransition()
                        },
                        500
                    )
            }

            12 -> (target as PaymentOptionsFragment).apply {
                (t as Pair<*, *>).let {
                    // The first element is read as a nullable String, and a second element that
                    // isn't a ZCard becomes null.
                    val first = it.first as String?
                    val zCard = it.second as? ZCard
                    val fragmentActivity = activity
                    // Launches only while the fragment is attached and its activity is neither
                    // finishing nor destroyed; the string fills both of the last two intent
                    // arguments, and the result comes back under request code 10.
                    if (isAdded && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        fragmentActivity.startActivityForResult(
                            PaymentsFragmentContainerActivity.createIntent(
                                fragmentActivity,
                                zCard,
                                first,
                                first
                            ),
                            10
                        )
                    }
                }
            }

            else -> (target as CardTokenisationFragment).apply {
                // Every type outside 0 to 12 lands here and expects a non-null Boolean.
                ncv.setVisibility(if (t as Boolean) View.VISIBLE else View.GONE)
            }
        }
    }
}
