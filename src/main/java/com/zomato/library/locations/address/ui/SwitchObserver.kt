/*
 * Routes LiveData emissions to one of several screens and adapters. Each instance pairs a target
 * object with a caseId, and onChanged picks a branch by caseId, casts target and value to the
 * types that branch expects, then updates that target. A caseId paired with the wrong target type
 * makes the cast throw ClassCastException. Several branches check that the fragment is still added
 * before touching views. The gift-card branch builds code and PIN input fields from format strings
 * only once, then sets texts, button state, listeners and tracking on every non-null emission.
 */
package com.zomato.library.locations.address.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.camera.core.l0
import androidx.camera.core.z0
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ActivationCodeEditorActionListener
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionClickDispatcher
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimEditorActionListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardCodeEditorActionListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardCodeKeyListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardCodeTextWatcher
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.wallet.utils.resolveAction
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsAdapter
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * The target is held for as long as this observer stays registered, and caseId is fixed at
 * construction, so one instance always runs the same branch.
 */
class SwitchObserver(val target: Any, val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val activity = target as UserAddressesActivity
                // The value is only cast, never read, so any emission, including null, triggers
                // handleAddressEvent.
                @Suppress("UNCHECKED_CAST")
                value as Event<Unit>?
                activity.handleAddressEvent()
            }
            1 -> {
                val fragment = target as SaveAddressFragment
                val data = value as UniversalRvData?
                if (data != null && fragment.isAdded) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // indexOf compares with equals, so an equal item in the list matches even
                        // if it is a different instance; an absent item gives -1, which the range
                        // check rejects.
                        val index = adapter.items.indexOf(data)
                        if (index >= 0 && index < adapter.itemCount) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            2 -> {
                val activity = target as LocationSearchActivity
                // Only the fact of the emission matters; the value is cast to Void? and discarded
                // before the location check runs.
                value as Void?
                activity.runWithLocationCheck(l0(activity, 15))
            }
            3 -> {
                val fragment = target as LocationSearchFragment
                val pair = value as Pair<*, *>?
                LocationTrackerImpl.trackEvent("location_search_show_current_location")
                if (pair != null && fragment.isAdded) {
                    // A non-null first element is cast to ConfirmLocationFragment.InitModel and
                    // opens the confirm screen; a null first element is reported to the presenter
                    // as the current location being unavailable.
                    if (pair.first != null) {
                        fragment.communicatorRef?.get()
                            ?.openConfirmLocation(pair.first as ConfirmLocationFragment.InitModel)
                    } else {
                        fragment.communicatorRef?.get()?.getPresenter()?.onCurrentLocationUnavailable()
                    }
                    // The follow-up runs on the root view's handler at least 200 ms later and
                    // receives the same fragment and pair.
                    ViewUtils.getBindingRoot(fragment.binding).postDelayed(z0(11, fragment, pair), 200L)
                }
            }
            4 -> FeedbackFragment.handleAlertData(target as FeedbackFragment, value as AlertData?)
            5 -> {
                val fragment = target as GiftCardClaimFragment
                val data = value as GiftCardClaimResponseData?
                fragment.loaderView?.visibility = View.GONE
                fragment.initModel?.data = data
                if (data != null) {
                    data.headerTitle?.let { headerTitle ->
                        fragment.communicator?.setHeaderTitle(headerTitle)
                    }
                    AtomicViewUtils.setImageData(fragment.imageView, data.imageData, 2.0f)
                    // FIT_XY and CENTER_INSIDE map to the ImageView type of the same name; any
                    // other scale type, or none, falls back to CENTER_CROP.
                    if (data.imageData?.scaleType != null) {
                        fragment.imageView?.scaleType = when (data.imageData?.scaleType) {
                            ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
                            ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                            else -> ImageView.ScaleType.CENTER_CROP
                        }
                    } else {
                        fragment.imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    fragment.infoSnippet?.setData(data.infoViewData)

                    val textField = data.textField
                    val codeFields: ArrayList<ZTextInputField> = fragment.inputFields
                    if (textField != null) {
                        val format = textField.format
                        if (format != null) {
                            val prefillText = data.textField?.text?.text
                            // codeLength also acts as a built-once flag: fields are only created
                            // while it is 0, so later emissions reuse the existing fields instead
                            // of adding duplicates to the container.
                            if (fragment.codeLength == 0) {
                                for (ch in format) {
                                    if (ch == 'X') {
                                        fragment.codeLength++
                                    }
                                }
                                // For format XXXX-XXXX, codeLength is 8, and on a screen width of
                                // 1080 each field gets 1080 / 9.6 = 112.5, truncated to 112,
                                // leaving spare width beyond the fields.
                                fragment.fieldWidth =
                                    (AtomicViewUtils.getScreenWidth() / (fragment.codeLength * 1.2)).toInt()
                                // Each 'X' in the format becomes an input field, each '-' a separator
                                var index = 0
                                // index counts every format character, separators included, so in
                                // XXXX-XXXX the fields get indices 0 to 3 and 5 to 8; prefillIndex
                                // advances only per field, so prefill text 12345678 puts one digit
                                // in each field, and a shorter text leaves the remaining fields
                                // empty through getOrNull.
                                for (ch in format) {
                                    if (ch == 'X') {
                                        val field = fragment.createInputField(
                                            index,
                                            fragment.fieldWidth,
                                            prefillText?.getOrNull(fragment.prefillIndex++)
                                        )
                                        if (field != null) {
                                            codeFields.add(field)
                                        }
                                        fragment.codeContainer?.addView(field)
                                    } else if (ch == '-') {
                                        fragment.codeContainer?.addView(fragment.createSeparator())
                                    }
                                    index++
                                }
                                // Each field gets its own watcher, key listener and editor-action
                                // listener, whose focusIndex is the field's position in
                                // codeFields, not its format index, so listeners see positions 0
                                // to codeLength - 1.
                                codeFields.forEachIndexed { position, field ->
                                    val textWatcher =
                                        GiftCardCodeTextWatcher(fragment, codeFields, fragment.codeLength, false)
                                    val keyListener = GiftCardCodeKeyListener(fragment, codeFields)
                                    val editorActionListener = GiftCardCodeEditorActionListener(fragment, codeFields)
                                    textWatcher.focusIndex = position
                                    keyListener.focusIndex = position
                                    editorActionListener.focusIndex = position
                                    field.setTextWatcher(textWatcher)
                                    field.editText.setOnKeyListener(keyListener)
                                    field.editText.setOnEditorActionListener(editorActionListener)
                                    field.editText.inputType = InputType.TYPE_CLASS_NUMBER
                                    field.editText.imeOptions =
                                        if (position == fragment.codeLength - 1 && fragment.shouldShowDoneAction()) {
                                            EditorInfo.IME_ACTION_DONE
                                        } else {
                                            EditorInfo.IME_ACTION_NEXT
                                        }
                                    field.editText.setOnEditorActionListener(
                                        ActivationCodeEditorActionListener(fragment, 1)
                                    )
                                }
                            }
                        }
                    }

                    val pinField = data.pinField
                    val pinFields: ArrayList<ZTextInputField> = fragment.pinFields
                    // pinIconSetUp ends up non-null only when pinField, its format and pinIcon all
                    // exist; in any other case the icon is hidden below.
                    val pinIconSetUp: Unit? = if (pinField != null) {
                        val format = pinField.format
                        if (format != null) {
                            // Unlike codeLength, pinLength is counted while the fields are being
                            // built, so the built-once check works the same way; PIN fields reuse
                            // the fieldWidth computed for the code fields.
                            if (fragment.pinLength == 0) {
                                var index = 0
                                for (ch in format) {
                                    if (ch == 'X') {
                                        fragment.pinLength++
                                        val field = fragment.createInputField(index, fragment.fieldWidth, null)
                                        if (field != null) {
                                            pinFields.add(field)
                                        }
                                        fragment.pinContainer?.addView(field)
                                    } else if (ch == '-') {
                                        fragment.pinContainer?.addView(fragment.createSeparator())
                                    }
                                    index++
                                }
                                pinFields.forEachIndexed { position, field ->
                                    val textWatcher =
                                        GiftCardCodeTextWatcher(fragment, pinFields, fragment.pinLength, true)
                                    val keyListener = GiftCardCodeKeyListener(fragment, pinFields)
                                    val editorActionListener = GiftCardCodeEditorActionListener(fragment, pinFields)
                                    editorActionListener.focusIndex = position
                                    textWatcher.focusIndex = position
                                    keyListener.focusIndex = position
                                    field.editText.setOnKeyListener(keyListener)
                                    field.setTextWatcher(textWatcher)
                                    field.editText.setOnEditorActionListener(editorActionListener)
                                    field.editText.inputType = InputType.TYPE_CLASS_NUMBER
                                    // PasswordTransformationMethod masks the typed PIN digits
                                    // while keeping numeric input.
                                    field.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                                    field.editText.imeOptions =
                                        if (position == fragment.pinLength - 1 && fragment.shouldShowDoneAction()) {
                                            EditorInfo.IME_ACTION_DONE
                                        } else {
                                            EditorInfo.IME_ACTION_NEXT
                                        }
                                    field.editText.setOnEditorActionListener(GiftCardClaimEditorActionListener(fragment))
                                }
                            }
                            // The icon's data and click handler are set on every emission that
                            // carries a PIN format, not only when the fields are first built.
                            fragment.pinIcon?.let { pinIcon ->
                                AtomicViewUtils.setIconData(
                                    pinIcon,
                                    ZIconData.Companion.create(
                                        IconData(code = "e843", color = ColorData("theme", "500"))
                                    )
                                )
                            }
                            fragment.pinIcon?.let { pinIcon ->
                                pinIcon.setOnClickListener(AccordionClickDispatcher(fragment, 22))
                                Unit
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (pinIconSetUp == null) {
                        fragment.pinIcon?.visibility = View.GONE
                    }

                    val blockerData = data.blockerData
                    if (blockerData != null) {
                        // Only CLICK_ACTION blockers act, resolving their click action against the
                        // host activity; other blocker types and a detached fragment with a null
                        // activity do nothing.
                        when (blockerData.type) {
                            BlockerType.CLICK_ACTION -> {
                                fragment.activity?.let { activity ->
                                    resolveAction(activity, blockerData.clickAction)
                                }
                            }
                            else -> {}
                        }
                    }
                    // The content is shown only after the loader has been hidden and the image and
                    // info views are filled.
                    fragment.contentContainer?.visibility = View.VISIBLE
                    fragment.submitButton?.let { claimButton ->
                        val expandedButton = data.expandedButton
                        claimButton.setButtonData(expandedButton, R.dimen.dimen_0)
                    }
                    fragment.titleTextView?.let { titleTextView ->
                        AtomicViewUtils.setTextData(
                            titleTextView,
                            ZTextData.Companion.create(33, data.expandedTitle)
                        )
                    }
                    fragment.codeTitleTextView?.let { codeTitleTextView ->
                        AtomicViewUtils.setTextData(
                            codeTitleTextView,
                            ZTextData.Companion.create(22, data.textField?.title)
                        )
                    }
                    fragment.pinTitleTextView?.let { pinTitleTextView ->
                        AtomicViewUtils.setTextData(
                            pinTitleTextView,
                            ZTextData.Companion.create(22, data.pinField?.title)
                        )
                    }
                    // The click handler is set again on every emission and replaces the previous
                    // one.
                    fragment.submitButton?.setOnClickListener(SnippetClickDispatcher(fragment, 18))
                    fragment.bottomTextView?.let { bottomTextView ->
                        val bottomTextData = ZTextData.Companion.create(22, data.bottomText)
                        val isClickable = data.bottomText?.isClickable ?: false
                        AtomicViewUtils.setZTextData(
                            bottomTextView,
                            bottomTextData,
                            clickable = isClickable,
                            markdownVersion = data.bottomText?.markdownVersion
                        )
                    }
                    // The submit button is reset to grey and unclickable on each emission, after
                    // its data and click listener have been applied.
                    fragment.submitButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    fragment.submitButton?.isClickable = false
                    // The impression is tracked only when AtomicInit has a provider that supplies
                    // a tracking provider.
                    val trackingProvider = AtomicInit.provider?.getTrackingProvider()
                    trackingProvider?.trackImpression(data)
                    // Focus is cleared last, so none of the new or reused code and PIN fields
                    // keeps focus once the screen is filled.
                    for (field in codeFields) {
                        field.clearFocus()
                    }
                    for (field in pinFields) {
                        field.clearFocus()
                    }
                }
            }
            6 -> {
                val adapter = target as BankOptionsAdapter
                // Elements that are not UniversalRvData are dropped; a null list leaves the
                // adapter's items unchanged.
                value as List<Any>?
                value?.let { adapter.setItems(it.filterIsInstance<UniversalRvData>()) }
            }
            7 -> {
                val retryFragment = target as RetryV2BottomSheetFragment
                val bundle = value as Bundle?
                val fragment: Fragment? = if (retryFragment.isAdded) retryFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    // and is not short-circuit, so both isFinishing and isDestroyed are always
                    // read.
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                    ) {
                        // Comparing with true treats a null flag as false, so
                        // PaymentOptionsActivity is opened unless the V5 flag is explicitly set to
                        // true.
                        val intent = if (GlobalConfig.isPaymentsPageV5Enabled == true) {
                            Intent(activity, PaymentsOptionsActivityV5::class.java)
                        } else {
                            Intent(activity, PaymentOptionsActivity::class.java)
                        }
                        // Extras from the emitted bundle are copied into the intent only when the
                        // bundle is non-null.
                        bundle?.let { intent.putExtras(it) }
                        // Because it is started from the activity, the result is delivered to the
                        // activity's onActivityResult with request code 9901.
                        activity.startActivityForResult(intent, 9901)
                    }
                }
            }
            else -> {
                // Any caseId outside 0 to 7 lands here, and the value must be a non-null String or
                // the cast throws.
                val binding = target as TopUpWalletBinding
                val text = value as String
                binding.payButton.button.text = text
            }
        }
    }
}
