/*
 * Routes LiveData emissions from many unrelated screens through one Observer class: each instance
 * is built with an owner and a fixed caseId, and onChanged runs the branch for that caseId. Each
 * branch casts the owner and the emitted value to the types that branch expects, then updates the
 * owner's views, LiveData, adapters or navigation. The caller must pair each caseId with a
 * matching owner type and a LiveData of matching value type, because every branch uses unchecked
 * casts. Any caseId outside 0..28 runs the last branch, which treats the owner as a
 * ZWalletCartFragment.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.content.Intent
import android.location.Location
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.camera.core.x1
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.application.zomato.zomatoPayV3.view.CartButtonCallback
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.library.zomato.commonskit.GsonHelper
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.utils.OrderUpdateEvent
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.viewmodels.ChatDynamicFormHelperImpl
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalUpdateEvent
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceUtils
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.reviewsFeed.feed.models.FeedActionPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextType4Payload
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.MeasurableRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType37
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.utils.resolveAction
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlin.Pair
import kotlin.Triple

/**
 * Observer shared by several screens; [caseId] selects which handler runs against [owner].
 */
class SwitchingObserver : Observer<Any?> {

    /**
     * Fixed at construction and never changed, so one instance always runs the same branch; values
     * 0 to 28 pick a case and anything else reaches the wallet branch.
     */
    val caseId: Int

    /**
     * Held as a strong reference for as long as the observer is registered. A wrong type only
     * fails at the first emission, when the branch's `as` cast throws ClassCastException.
     */
    val owner: Any

    constructor(owner: Any, caseId: Int) {
        this.caseId = caseId
        this.owner = owner
    }

    /**
     * Chooses a branch from caseId for each emission; it returns nothing, and the early returns
     * inside branches end the whole call, not just that branch.
     */
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 replaces the whole adapter list with the emitted list on each emission.
                val fragment = owner as FeedingIndiaCartFragment
                val list = it as List<UniversalRvData>
                fragment.getAdapter().setItems(list)
            }
            1 -> {
                // Case 1 turns the OTP request Resource into updates on the view model's LiveData
                // fields; the view model itself is the owner here.
                var model = owner as PhoneVerificationViewModel
                var resource = (it as Resource<*>?)
                // A null Resource is ignored, so isLoading keeps whatever value it had.
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // The SUCCESS path splits on whether a response body exists; a body
                            // that reports failure still counts as a handled response.
                            val responseObject = resource.data as PhoneVerificationBaseResponse?
                            if (responseObject != null) {
                                if (responseObject.isSuccess()) {
                                    // The request id becomes 0 when the body is not a
                                    // VerifyPhoneResponse or the id is null, because the safe cast
                                    // turns into null first.
                                    model.otpRequestSuccessEvent.setValue(Triple(model.phoneNumber, (responseObject as? VerifyPhoneResponse)?.getVerificationRequestId() ?: 0, responseObject.getSuccessMessage()))
                                    model.isLoading.setValue(false)
                                } else {
                                    // The server's message wins; the string resource is used only
                                    // when getMessage returns null.
                                    val s = responseObject.getMessage() ?: ResourceUtils.getString(
                                        R.string.error_not_generated_otp
                                    )
                                    model.errorMessage.setValue(s)
                                    model.isLoading.setValue(false)
                                }
                                // On the success path errorMessage is not written, so this event
                                // reports whatever errorMessage held before, or an empty string
                                // when it was null.
                                ZTracker.trackPhoneVerificationEvent(
                                    "otp_request_status_phone_verification",
                                    model.countryId,
                                    model.phoneNumber,
                                    model.errorMessage.getValue() ?: "",
                                    responseObject.isSuccess().toString(),
                                    "",
                                    ""
                                )
                                // Leaves onChanged so the null-body handling below runs only when
                                // the SUCCESS Resource carried no data.
                                return
                            }
                            // A SUCCESS status with no body is handled as a failed request: the
                            // success flag goes false and the Resource's own message, or the
                            // fallback string, becomes the error.
                            model.isOtpRequestSuccessful.setValue(false)
                            val str = resource.message ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                            model.errorMessage.setValue(str)
                            ZTracker.trackPhoneVerificationEvent(
                                "otp_request_status_phone_verification",
                                model.countryId,
                                model.phoneNumber,
                                model.errorMessage.getValue() ?: "",
                                "",
                                "",
                                ""
                            )
                        }
                        Resource.Status.ERROR -> {
                            // ERROR sets the message first and then clears isLoading, so the
                            // tracking call below reads the new message.
                            model.errorMessage.setValue(resource.message ?: ResourceUtils.getString(R.string.error_not_generated_otp))
                            model.isLoading.setValue(false)
                            ZTracker.trackPhoneVerificationEvent(
                                "otp_request_status_phone_verification",
                                model.countryId,
                                model.phoneNumber,
                                model.errorMessage.getValue() ?: "",
                                "",
                                "",
                                ""
                            )
                        }
                        // LOADING only raises isLoading; the SUCCESS and ERROR paths above lower
                        // it again.
                        Resource.Status.LOADING -> {
                            model.isLoading.setValue(true)
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                val impl = owner as ProMembershipViewModelImpl
                // Case 2 refetches membership data only for events whose key is a Crystal or order
                // update event; events with any other key are dropped.
                val event = it as Event<*>
                if ((event.key is CrystalUpdateEvent) || (event.key is OrderUpdateEvent)) {
                    impl.fetchMembershipData(true)
                }
            }
            3 -> {
                // Case 3 handles a failed QR resolve: an optional bottom sheet, an optional
                // snackbar message, and then the scanner always restarts.
                val data = it as ZQRResolvingFailedData
                val qrCaptureActivity = owner as QrCaptureActivity
                data.bottomSheetData?.let { bottomSheetData ->
                    val activity: QrCaptureActivity?
                    if (qrCaptureActivity.isFinishing || qrCaptureActivity.isDestroyed) {
                        activity = null
                    } else {
                        activity = qrCaptureActivity
                    }
                    if (activity != null) {
                        // The visibility flag is set before show is called, so any code reading it
                        // sees the sheet as visible from this point on.
                        qrCaptureActivity.isBottomSheetVisible = true
                        val listener = com.application.zomato.qrScanner.view.QrBottomSheetListener(
                            qrCaptureActivity,
                            activity
                        )

                        // The sheet goes into the activity's support fragment manager under the
                        // tag "DineBottomSheet", so a lookup by that tag can find it.
                        DineBottomSheet(bottomSheetData, listener, false)
                            .show(qrCaptureActivity.getSupportFragmentManager(), "DineBottomSheet")
                    }
                }
                // A message hides the progress indicator; the snackbar is shown only when
                // rootLayout is non-null.
                data.message?.let { message ->
                    qrCaptureActivity.hideProgress()
                    qrCaptureActivity.rootLayout?.let {
                        Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
                    }
                }
                // Runs on every emission, even when the data has neither bottom sheet data nor a
                // message.
                qrCaptureActivity.restartScanner()
            }
            4 -> {
                // The bare cast is there for its smart cast and its ClassCastException check; the
                // work is done by the static handleHomeData.
                owner as HomeActivity
                HomeActivity.handleHomeData(owner, it as HomeData)
            }
            5 -> {
                // Case 5 accepts only the first TabFloatingViewData; once hasFloatingData is true,
                // later events are ignored.
                var observer = owner as HomePipLifecycleObserver
                var m = (it as Event<*>).content
                var data = if (m is TabFloatingViewData) m else null
                // Content of any other type becomes null here and is ignored.
                if (!observer.hasFloatingData && data != null) {
                    observer.floatingData = data
                    val floatModel = data.floatingViewData
                    val overlayData = if (floatModel is MediaOverlay) floatModel else null
                    observer.hasFloatingData = true
                    // When PiP is not allowed the data is still stored and hasFloatingData is
                    // still set, so a later emission will not show it either.
                    if (observer.isPipAllowed()) {
                        observer.showPip(observer.pipContainer, null, true)
                    }
                }
            }
            6 -> {
                // Case 6 binds the cart button from nullable button data.
                val fragment = owner as ZomatoPayV3CartFragment
                val data = it as GenericCartButton.GenericCartButtonData?
                val value = data
                if (value != null) {
                    // A null button payload always hides the button.
                    fragment.binding.cartButton.setVisibility(
                        if (!fragment.getViewModel().shouldHideCartButton()) View.VISIBLE else View.GONE
                    )
                    // The data is bound first and the click callback is attached afterwards.
                    fragment.binding.cartButton.setCartButtonData(value)
                    fragment.binding.cartButton.interaction = CartButtonCallback(fragment)
                } else {
                    fragment.binding.cartButton.setVisibility(View.GONE)
                }
            }
            7 -> {
                // Case 7 walks the visible rows of the grid and checks which items are
                // MeasurableRvData.
                owner as CrystalBottomSheetFragmentV2
                val rvHeightSetWithDelay =
                    owner.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager
                rvHeightSetWithDelay?.let {
                    // Visits every position from the first visible one to the last, inclusive. For
                    // example, a visible range of 3..5 visits 3, 4 and 5 and breaks after 5. The
                    // guard skips the loop when first is greater than last.
                    var i = it.findFirstVisibleItemPosition()
                    val endPosition = it.findLastVisibleItemPosition()
                    if (i <= endPosition) {
                        do {
                            if (owner.adapter?.getItem(i) is MeasurableRvData) {
                                val view2 = rvHeightSetWithDelay.findViewByPosition(i)
                                view2?.height
                            }
                            if (i == endPosition) {
                                break
                            }
                            i++
                        } while (true)
                    }
                }
            }
            8 -> {
                // Case 8 applies only the page parts whose update flag is set on the model.
                val fragment = owner as DineHistoryOrderFragment
                val model = it as DineHistoryPageModel
                if (model.getUpdatePageHeader()) {
                    fragment.interaction?.setPageHeader(model.getPageHeaderData())
                }
                if (model.getUpdateNitroOverlay()) {
                    (fragment.nitroOverlay as NitroOverlay<NitroOverlayData>).setItem(model.getNitroOverlayData())
                }
                if (model.getUpdateRvItems()) {
                    // The items are replaced before payloads are applied, so the payloads act on
                    // the new list.
                    fragment.getAdapter().setItems(model.getRvItems())
                }
                var temp = model.getRvPayloads()
                // Payloads are applied on every emission, whatever the flags say, and the model is
                // then told they were consumed.
                DineUtils.applyRvPayloads(fragment.getAdapter(), temp)
                model.rvPayloadsConsumed()

            }
            9 -> {
                // Case 9 opens PersonalDetailsActivity for phone verification, but only when the
                // model is non-null, the fragment is added, and its activity is alive.
                val model = it as DinePaymentUserModel?
                val fragment = owner as DineSuborderCartFragment
                model?.let {
                    (fragment as? Fragment)?.takeIf { it.isAdded }?.let { addedFragment ->
                        addedFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            // The extras come from the model combined with the fragment's
                            // cartPageData.
                            val phoneVerificationBundle = model.getPhoneVerificationBundle(fragment.cartPageData)
                            val intent = Intent(addedFragment.context, PersonalDetailsActivity::class.java)
                            intent.putExtras(phoneVerificationBundle)
                            // The activity is started from the fragment, so the fragment's
                            // onActivityResult gets the result under request code 2828.
                            addedFragment.startActivityForResult(intent, 2828)
                        }
                    }
                }
            }
            10 -> {
                // Case 10 shows the emitted overlay data on the welcome fragment.
                val fragment = owner as DineWelcomeFragment
                val data = it as NitroOverlayData
                // This changes the emitted object itself before it is shown, so anyone else
                // holding that object sees sizeType 5 too.
                data.sizeType = 5

                fragment.overlay.setItem(data)
            }
            11 -> {
                // Case 11 passes the Resource to the parent that implements HomeListCallbacks; if
                // there is no such parent, nothing happens.
                val fragment = owner as HomeListFragment
                val resource = it as Resource<*>
                fragment.getFromParent(HomeListFragment.HomeListCallbacks::class.java)
                    ?.onResourceUpdate(
                        resource
                    )
            }
            12 -> {
                // Case 12 hands the emitted list straight to the fragment's setData.
                val fragment = owner as InstructionsFragment
                val list = it as List<UniversalRvData>
                fragment.setData(list)
            }
            13 -> {
                // Case 13 treats the emitted Int as a ViewPager page index.
                val fragment = owner as MenuFragment
                val index = it as Int
                fragment.getViewBinding().viewPager.setCurrentItem(index)
            }

            14 -> {
                // Case 14 removes linked dishes once the dish that brought them in is no longer in
                // the cart.
                val fragment = owner as MenuTabFragment
                val info = it as AddedLinkedDishInfoModel
                fragment.viewModel?.let {
                    // Runs only when at least one linked dish is tracked and the cart count for
                    // the triggering dish id is exactly 0.
                    if (it.getMenuRepo().getLinkedDishHelper().addedLinkedDishes.size > 0) {
                        if (it.getMenuRepo().getTotalItemCountInCart(
                                info.getAddedLinkedDishId(),
                                it.getMenuRepo().selectedItems
                            ) == 0
                        ) {
                            val linkedDishHelper = it.getMenuRepo().getLinkedDishHelper()
                            val items = it.rvItems.getValue()
                            // The view model is passed as a WeakReference, so removeLinkedDish
                            // does not hold a strong reference to it.
                            val reference = WeakReference(it)
                            val addedLinkedDishId = info.getAddedLinkedDishId()
                            // Remove every linked dish that was added along with this dish
                            linkedDishHelper.addedLinkedDishes
                                .filter { dish -> addedLinkedDishId == dish.getAddedLinkedDishId() }
                                .forEach { dish ->
                                    linkedDishHelper.removeLinkedDish(items, reference, dish.getActualItemId(), dish.getCategoryId())
                                }
                        }
                    }
                }
            }
            15 -> {
                // Case 15 shows and starts the shimmer on true, hides and stops it on false, and
                // ignores null.
                val fragment = owner as OrderForSomeOneFragment
                val data = it as Boolean?

                if (data != null) {
                    if (data) {
                        fragment.shimmerView.visibility = View.VISIBLE
                        fragment.shimmerView.startShimmer()
                    } else {
                        fragment.shimmerView.visibility = View.GONE
                        fragment.shimmerView.stopShimmer()
                    }
                }
            }
            16 -> {
                // Case 16 drives the phone-verification submit flow from a Resource of
                // VerifyPhoneResponse.
                val fragment = owner as PersonalDetailsFragment
                val data = it as Resource<*>?
                var message: String?
                if (data != null) {
                    when(data.status) {
                        Resource.Status.LOADING -> {
                            // Unlike the other states, LOADING reaches viewHolder without safe
                            // calls.
                            fragment.viewHolder.submitButton.setLoading(true)
                        }
                        Resource.Status.SUCCESS -> {
                            fragment.viewHolder?.submitButton?.setLoading(false)
                            val resourceObject = data.data as VerifyPhoneResponse?
                            if (resourceObject != null) {
                                // Only verified == 1 counts as done. The user gets a toast, the
                                // keyboard is hidden, the host activity is told, and the method
                                // returns.
                                if (resourceObject.getVerified() == 1) {
                                    // Uses the server message unless it is null or empty, and
                                    // falls back to the phone_verified string otherwise.
                                    message = if (!TextUtils.isEmpty(
                                            resourceObject.getMessage()
                                        )) resourceObject.getMessage() else ResourceUtils.getString(R.string.phone_verified)
                                    Toast.makeText(fragment.hostActivity, message, Toast.LENGTH_LONG).show()
                                    // The window token comes from the new-phone input when
                                    // newPhoneLayout exists, and from the view holder's phone
                                    // input otherwise.
                                    if (((((fragment.newPhoneLayout != null))))) {
                                        (fragment.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                            fragment.newPhoneInput.getRootView()
                                                .getWindowToken(), 0
                                        )
                                    } else {
                                        (fragment.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                            fragment.viewHolder.phoneInput.getRootView().getWindowToken(), 0
                                        )
                                    }
                                    (fragment.hostActivity as PersonalDetailsActivity).onPhoneVerified(fragment.phoneNumber, fragment.countryData.countryId.toString())
                                    // Returns so the code-entry step below is not reached once the
                                    // phone is already verified.
                                    return
                                }
                                // When the phone is not yet verified, these values go into the
                                // shared bundle, which becomes the next fragment's arguments. The
                                // key strings, including "verfication_phone" as spelled, must
                                // match whatever code reads them.
                                fragment.verificationBundle.putInt("verification_request_id", resourceObject.getVerificationRequestId())
                                fragment.verificationBundle.putString("verification_code", resourceObject.getVerificationCode())
                                fragment.verificationBundle.putString("verfication_phone", fragment.phoneNumber)
                                fragment.verificationBundle.putString("verification_country_id", fragment.countryData.countryId.toString())
                                fragment.verificationBundle.putBoolean("ivr_verification_flag", fragment.countryData.isIvrVerification)
                                // The helper is set up before the code-entry fragment replaces
                                // this one.
                                PhoneVerificationHelper.setup(fragment.activity)
                                (CheckPhoneVerificationFragment() as? Fragment)?.let { verificationFragment ->
                                    verificationFragment.arguments = fragment.verificationBundle
                                    // The fragment is replaced inside frame_layout_container and
                                    // the transaction is added to the back stack as
                                    // "PersonalDetailsFragment", so pressing back returns to this
                                    // screen.
                                    fragment.activity?.supportFragmentManager?.beginTransaction()
                                        ?.let {
                                            it.replace(
                                                R.id.frame_layout_container,
                                                verificationFragment,
                                                null
                                            )
                                                .addToBackStack("PersonalDetailsFragment").commit()
                                        }
                                }
                            }
                        }
                        // ERROR stops the loader and shows the server message when there is one,
                        // or error_try_again otherwise.
                        Resource.Status.ERROR -> {
                            fragment.viewHolder?.submitButton?.setLoading(false)
                            val resourceObject = data.data as VerifyPhoneResponse?
                            message = if (resourceObject != null && !TextUtils.isEmpty(
                                    resourceObject.getMessage()
                                )) resourceObject.getMessage() else ResourceUtils.getString(R.string.error_try_again)
                            // The fragment's extra handling runs only when error handling is not
                            // disabled and the response reports errorType 1.
                            if (!ZUtil.isErrorHandlingDisabled() && resourceObject != null && resourceObject.getErrorType() == 1) {
                                fragment.handleErrorType()
                            }
                            Toast.makeText(fragment.hostActivity, message, Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                } else {
                    // A null Resource is treated as a failure: the loader stops and a generic
                    // error toast is shown.
                    fragment.viewHolder?.submitButton?.setLoading(false)
                    Toast.makeText(
                        fragment.hostActivity,
                        ResourceUtils.getString(R.string.error_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            17 -> {
                // Case 17 shows the same text data on both the toolbar title and the bottom sheet
                // title.
                var activity = owner as TvShowDetailActivity
                val textData = it as ZTextData?
                AtomicViewUtils.setTextData(activity.toolbarTitle, textData)
                AtomicViewUtils.setTextData(activity.bottomSheetTitle, textData)
                // Only the bottom sheet title is animated, and it animates again on every
                // emission.
                activity.bottomSheetTitle.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.item_animation_fall_down
                    )
                )
            }
            18 -> {
                // Case 18 finds the type 37 snippet whose toggle matches the emitted value and
                // refreshes only that row.
                val fragment = owner as ZomatoAwardsFragment
                val toggledValue = it as String?
                var position: Int? = null
                // position stays null when the adapter or its items are null, and nothing is
                // notified in that case.
                fragment.adapter?.items?.let { items ->
                    // Stays -1 when no toggle matches
                    position = -1
                    for ((index, data) in items.withIndex()) {
                        if (data is ImageTextSnippetDataType37) {
                            val toggleTapDataAwards = data as? ImageTextSnippetDataType37
                            val boolean = toggleTapDataAwards?.toggleButton?.clickAction?.actionData
                            val boolean1 = boolean as? ApiCallActionData
                            val string = boolean1?.postBody
                            // The toggle's post body is parsed as JSON and the value under
                            // toggleKey is compared as text. For example, a body of {"k":"a"} with
                            // toggleKey "k" matches "a". Gson reads a number such as 1 as a
                            // Double, so it compares as "1.0". A missing map or key gives the text
                            // "null".
                            val mapEquals = GsonHelper.fromJson(LinkedHashMap<String, Any>().javaClass, string) as Map<String, Any?>?
                            if (mapEquals?.get(fragment.toggleKey).toString() == toggledValue) {
                                position = index
                                // Stops at the first matching row, so later rows with the same
                                // value are never refreshed.
                                break
                            }
                        }
                    }
                }
                // Sends a ToggleState(true) payload so only that row is partly rebound, not fully
                // redrawn.
                position?.takeIf { it >= 0 }?.let {
                    fragment.adapter?.notifyItemChanged(
                        it,
                        ImageTextViewRendererType37.Payload.ToggleState(true)
                    )
                }

            }
            19 -> {

                // Case 19 merges one upload status update into the matching selected file of a
                // chat form field.
                val dynamicFormHelper = owner as ChatDynamicFormHelperImpl
                val responseData = it as Pair<String, MediaFileUploadData>
                // The first value of the pair is the field identifier and the second is the upload
                // result.
                val soleIdentifier = responseData.component1()
                val mediaData = responseData.component2()

                // The file is found by fileId. If nothing matches, nothing is changed, but the
                // refresh and change calls below still run.
                dynamicFormHelper.getAttachmentData(soleIdentifier)?.selectedFiles?.find {
                    it.fileId == mediaData.fileId
                }?.apply {
                    status = mediaData.status
                    uploadedData = mediaData.uploadedData
                    uriString = mediaData.uriString
                }
                // The field is redrawn before the interaction is told the form data changed.
                dynamicFormHelper.refreshField(soleIdentifier)
                dynamicFormHelper.interaction.onFormDataChanged()

                // The submit state is recomputed only when the upload is no longer in the
                // UPLOADING state.
                if (mediaData.status != UploadStatus.UPLOADING)
                    dynamicFormHelper.updateSubmitState()

            }

            20 -> {
                // Case 20 ignores the value and just refreshes the map, if the map view and map
                // fragment both exist.
                owner as CrystalTopFragmentV3
                owner.crystalMapView?.mapFragment?.refreshMap()
            }

            21 -> {
                owner as CrystalTopFragmentV2
                // A null value is treated like false, so it hides the top view.
                val visible = it as Boolean?
                owner.topView?.visibility = if (visible == true) View.VISIBLE else View.GONE
            }

            22 -> {
                // Case 22 switches the pay cart between its loading layout and its loaded layout.
                val fragment = owner as ZomatoPayV3CartFragment
                val isLoading = it as Boolean
                // The input field is told the loading state first, in both branches.
                fragment.binding.amountInputField.updateState(InputTextType4Payload.Loading(isLoading))
                if (isLoading) {
                    // The v4 shimmer layout is used while loading and the v3 layout after loading;
                    // both set a layout but do not start or stop the shimmer themselves.
                    fragment.binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v4)
                    fragment.startShimmer()
                    fragment.binding.ribbonContainer.setVisibility(View.GONE)
                    fragment.binding.ribbonHeader.setVisibility(View.GONE)
                    // Even while loading, the loader container is shown only when the view model
                    // has loader data.
                    fragment.binding.loaderContainer.setVisibility(
                        if (fragment.getViewModel()
                                .getLoaderData() != null
                        ) View.VISIBLE else View.GONE
                    )
                    fragment.binding.bottomContainer.setVisibility(View.GONE)
                    // INVISIBLE keeps the list's space in the layout while hiding it, unlike the
                    // GONE used for the other containers.
                    fragment.binding.cartRecyclerView.setVisibility(View.INVISIBLE)
                    fragment.binding.footerContainer.setVisibility(View.GONE)
                    fragment.updateHeaderConfig(fragment.loadingHeaderConfig)
                } else {
                    fragment.binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v3)
                    (fragment.binding.collapsingLayout.getLayoutParams() as AppBarLayout.LayoutParams).scrollFlags = 3
                    // The changed params are set again so the collapsing layout applies the new
                    // scroll flags.
                    fragment.binding.collapsingLayout
                        .setLayoutParams(fragment.binding.collapsingLayout.getLayoutParams())
                    // After loading, the ribbon shows only when ribbon data exists, and its header
                    // shows only when that data has a non-null header.
                    fragment.binding.ribbonContainer.setVisibility(if (fragment.getViewModel()
                            .getRibbonData() != null
                    ) View.VISIBLE else View.GONE)
                    fragment.binding.ribbonHeader.setVisibility(
                        if (fragment.getViewModel()
                                .getRibbonData()?.header != null
                        ) View.VISIBLE else View.GONE
                    )
                    fragment.binding.loaderContainer.setVisibility(View.GONE)
                    fragment.binding.bottomContainer.setVisibility(View.VISIBLE)
                    fragment.binding.cartRecyclerView.setVisibility(View.VISIBLE)
                    fragment.binding.footerContainer.setVisibility(View.VISIBLE)
                    fragment.updateHeaderConfig(fragment.defaultHeaderConfig)
                }
            }

            23 -> {
                // Case 23 marks this tag chip as selected exactly when the emitted tag equals the
                // holder's tag.
                owner as LocationTagItemVH
                val tag = it as AddressTag?
                owner.toggleButton.setSelectedState(tag == owner.tagData?.addressTag)
            }

            24 -> {
                owner as ConfirmLocationFragment
                // Only a true value launches the location search; false and null do nothing.
                val showPlacesList = it as Boolean?
                if (showPlacesList == true) {
                    owner.viewModel.launchLocationSearch()
                }
            }

            25 -> {
                // Case 25 handles a current-location result as a pair of a nullable Location and a
                // flag.
                owner as LocationMapFragment
                val pair = it as Pair<Location?, Boolean>?
                if (owner.isAdded()) {
                    owner.hideLocationLoader()
                    // A null pair or a null location is handled as "location not found".
                    if (pair?.first != null) {
                        val zLatLng = ZLatLng(
                            pair.first!!.latitude,
                            pair.first!!.longitude
                        )
                        LocationTrackerImpl.trackEvent(
                            "show_current_location_observer",
                            zLatLng.latitude.toString(),
                            zLatLng.longitude.toString()
                        )
                        // When the flag is true the camera jumps to the location at the
                        // current-location zoom, the current location is marked selected, and a
                        // follow-up task is posted 1500 ms later. When the flag is false the
                        // camera only animates to the location.
                        if (pair.second) {
                            owner.binding.currentLocationView.setVisibility(View.GONE)
                            owner.viewmodel.currentLocation.setValue(
                                null
                            )
                            owner.isCurrentLocationSelected = true
                            owner.zoomLevel =
                                LocationMapFragment.CURRENT_LOCATION_ZOOM
                            owner.moveCamera(zLatLng)
                            owner.handler.postDelayed(
                                x1(
                                    9,
                                    zLatLng,
                                    owner
                                ), 1500
                            )
                        } else {
                            owner.animateCamera(zLatLng)
                        }
                        // The address is fetched for every location that was found, whichever
                        // camera path was taken.
                        owner.fetchAddress()
                    } else {
                        owner.onLocationNotFound()
                    }
                    // The location button stops loading after both the found and not-found paths.
                    owner.setLocationButtonLoading(false)
                }
            }

            26 -> {

                // Case 26 turns location search events into a callback or into navigation.
                val fragment = owner as LocationSearchFragment
                val event = it as LocationSearchViewModel.LocationSearchViewModelEventType?
                event ?: return


                // A null event has already returned; each of the three event types is handled on
                // its own.
                when (event) {
                    is LocationSearchViewModel.LocationSearchViewModelEventType.Selected -> {
                        // The interaction is held weakly, so the callback is skipped when it has
                        // been collected.
                        fragment.interactionRef?.get()?.onLocationSelected(event.data)
                    }
                    is LocationSearchViewModel.LocationSearchViewModelEventType.NewUserLocation -> {
                        (fragment as? Fragment)?.takeIf { it.isAdded }?.let {
                            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                                // The search source is recorded before the new-user screen opens,
                                // when the config has one.
                                fragment.config?.source?.let { it1 ->
                                    ZConsumerTracker.setLocationSearchSource(it1.source)
                                }
                                // The result comes back to this fragment under request code 2.
                                it.startActivityForResult(
                                    NewUserLocationActivity.newIntent(
                                        it,
                                        event.data
                                    ), 2
                                )
                            }
                        }
                    }
                    is LocationSearchViewModel.LocationSearchViewModelEventType.AddressForm -> {
                        (fragment as? Fragment)?.takeIf { it.isAdded }?.let {
                            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                                // The address form is started for result with request code 12312,
                                // and its source is derived from the search config's source.
                                AddressFormActivity.startForResult(
                                    it,
                                    AddressFormInitModel(
                                        source = AddressFormSourceUtils.fromLocationSearchSource(fragment.config?.source)
                                    ),
                                    12312
                                )
                            }
                        }
                    }
                }

            }

            27 -> {
                // Case 27 passes the FeedActionPayload content on to feedActionEvent, and drops
                // content of any other type.
                owner as BaseFeedViewModel
                val data = it as Event<*>
                val payload = data.content as? FeedActionPayload
                payload?.let {
                    // postValue delivers the value later on the main thread, so it is safe to call
                    // from any thread, and a quick second post can replace one that has not been
                    // delivered yet.
                    owner.feedActionEvent.postValue(
                        it
                    )
                }
            }

            28 -> {

                // Case 28 shows or hides the loader on the fragment's no-content view, and ignores
                // null.
                val fragment = owner as ReviewDisplayFragment
                val progress = it as Boolean?

                progress?.let {
                    NoContentView.showLoader(fragment.noContentView, it)
                }
            }

            else -> {
                // The fallback for every caseId not listed above: it treats the owner as the
                // wallet cart fragment and the value as an ActionItemData.
                val fragment = owner as ZWalletCartFragment
                val actionItemData = it as ActionItemData?

                actionItemData?.let {
                    (fragment as? Fragment)?.takeIf { it.isAdded }?.let {
                        it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            // The action is resolved only while the fragment is added and its
                            // activity is neither finishing nor destroyed; a null action is
                            // ignored.
                            resolveAction(
                                it,
                                actionItemData,
                                fragment.viewModel
                            )
                        }
                    }
                }
            }

        }
    }
}
