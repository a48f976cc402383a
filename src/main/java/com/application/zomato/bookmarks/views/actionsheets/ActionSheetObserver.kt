/*
 * Routes each LiveData emission to one screen, fragment or view model, chosen by the integer kind
 * that is fixed when the observer is built. onChanged casts target to the type that kind expects
 * and value to the payload that kind expects, then applies it, mostly by setting views, starting
 * an activity or calling back into the owner. A wrong pairing of kind, target and value throws a
 * ClassCastException at the cast. The only state kept between emissions is delayedAction, used by
 * kind 22 to cancel a runnable it scheduled earlier.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.n
import androidx.camera.camera2.internal.d0
import androidx.camera.core.c2
import androidx.compose.foundation.text.selection.c_2
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.login.ClickDispatcher as LoginClickListener
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.qrScanner.view.DelegatingRunnable
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.qrScanner.view.QrDigitTextWatcher
import com.application.zomato.qrScanner.view.QrEditorActionListener
import com.application.zomato.qrScanner.view.QrKeyListener
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.MultiActionClickListener
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.application.zomato.user.profile.viewHolder.ActionClickListener as ProfileActionClickListener
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.ProfileFragmentOpenExpertiseActivityPhotos
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderTouchListener
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModel
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.TabHighlightData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.TabHighlightHandler
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CollectionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.ErrorLogger
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.zdatakit.userModals.ExpertSubzone
import eightbitlab.com.blurview.BlurView

/**
 * Shared LiveData observer; [kind] selects which screen update runs on [target].
 */
class ActionSheetObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    /**
     * Holds the runnable that kind 22 last posted to its view model's handler, so a later emission
     * that should run at once can remove it first. It is reset to null after cancelling, and no
     * other kind reads or writes it.
     */
    private var delayedAction: Runnable? = null

    /**
     * Exactly one branch runs per emission and each returns right after its work. Kinds 1, 3, 12,
     * 15, 21, 22 and 23 ignore the emitted value, so any emission, even null, triggers their work.
     * The else branch takes every kind outside 0 to 28.
     */
    override fun onChanged(value: Any?) {
        when (kind) {

            0 -> {

                // Kind 0 passes the overlay data on unchanged, null included, and does nothing
                // when the action has no overlay.
                val action = target as BottomSheetBookmarkCollectionAction
                val data = value as NitroOverlayData?
                action.nitroOverlay?.setItem(data)
                return

            }

            1 -> {

                // Kind 1 resets the form before turning the submit button back on, so any emission
                // leaves a cleared form with submit enabled.
                val activity = target as GenericFormActivityV2
                activity.resetFormState()
                activity.updateSubmitButton(true)
                return

            }

            2 -> {

                // Kind 2 accepts a Boolean or null; any other value type throws at the cast.
                val blurView = target as BlurView
                // Only true shows the blur. False and null both hide it.
                val isVisible = value as Boolean?
                if (isVisible != null && isVisible) blurView.setVisibility(
                    View.VISIBLE
                ) else blurView.setVisibility(
                    View.GONE
                )
                return

            }

            3 -> {

                val activity = target as ResMenuCartActivity
                // Kind 3 marks every id in StoriesHelper.storyIds as CLICKED against the
                // activity's story tracker. An empty id list does nothing.
                for (storyId in StoriesHelper.storyIds) {
                    StoriesHelper.updateStoryStatus(
                        activity.storyTracker,
                        ProgressiveImageView.Status.CLICKED,
                        storyId,
                        false
                    )
                }
                return

            }

            4 -> {

                val activity = target as QrCaptureActivity
                // Kind 4 builds the QR page from the data: header, collapsed sheet, expanded
                // sheet, then one input field per code character. A null value leaves the screen
                // as it was.
                val data = value as ZQrScanPageData?
                if (data != null) {
                    // Earlier scan views and typed code are cleared before the new data is
                    // applied.
                    activity.resetScanViews()
                    activity.clearCodeInput()
                    activity.clearCodeInput()
                    AtomicViewUtils.setTextData(
                        activity.headerTitleView,
                        data.getHeaderTitle()
                    )
                    val list = data.getHeaderButtonData()
                    // Non-null, holding Unit, only when the first header button entry exists and
                    // the activity has a header button view. In that case the button is set up and
                    // given a click listener that carries that entry.
                    val headerButtonShown = list?.let { ListUtils2.getItemSafely(0, it) }?.let { buttonData ->
                        activity.headerButton?.let {
                            ZButton.setupButton(
                                it,
                                buttonData
                            )
                        }
                        activity.headerButton?.let { button ->
                            button.setOnClickListener(
                                LoginClickListener(
                                    1,
                                    buttonData,
                                    activity
                                )
                            )
                            Unit
                        }
                    }
                    // With no first button entry, or no header button view, the button is made
                    // INVISIBLE, so it keeps its space in the layout.
                    if (headerButtonShown == null) activity.headerButton?.setVisibility(View.INVISIBLE)
                    AtomicViewUtils.setTextData(
                        activity.collapsedTitleView,
                        data.getSheetCollapsedTitle()
                    )
                    val textView = activity.collapsedInputView
                    if (textView != null) {
                        // The hint becomes null when the collapsed text field or its placeholder
                        // is missing.
                        textView.setHint(data.getSheetCollapsedTextField()?.getPlaceholder()?.text)
                    }
                    AtomicViewUtils.setTextData(
                        activity.expandedTitleView,
                        data.getSheetExpandedTitle()
                    )
                    val zButton = activity.expandedButton
                    if (zButton != null) {
                        // The expanded button gets its data together with the dimen_0 resource.
                        zButton.setButtonData(data.getSheetExpandedButtonData(), R.dimen.dimen_0)
                    }
                    val sheetExpandedTextField = data.getSheetExpandedTextField()
                    if (sheetExpandedTextField != null) {
                        val format = sheetExpandedTextField.getFormat()
                        if (format != null) {
                            // Adds one to codeLength for each 'X' in the format. Starting from 0,
                            // the format "XXX-XXX" gives 6.
                            for (i in 0 until format.length) {
                                if (format[i] == 'X')
                                    activity.codeLength++
                            }
                            // Each field is one part in codeLength times 1.5 of the screen width.
                            // With a 1080 px screen and 6 digits this is 1080 / 9 = 120 px.
                            val fieldWidth = (AtomicViewUtils.getScreenWidth(activity) / (activity.codeLength * 1.5)).toInt()
                            var i = 0
                            var fieldId = 0
                            // k is the activity's own list of input fields. Fields are appended in
                            // format order, so a field's position in k is its digit position.
                            val k = activity.inputFields
                            // Walks the format once. 'X' adds an input field, '-' adds a separator
                            // line, and any other character adds nothing.
                            while (i < format.length) {
                                val char = format[i]
                                // fieldId advances for every character, not only for 'X'. As a
                                // result a field's view id is its character position: for "XX-X"
                                // the fields get ids 0, 1 and 3.
                                val nextId = fieldId + 1
                                if (char == 'X') {
                                    val zTextInputField = ZTextInputField(activity)
                                    zTextInputField.setEditable(true)
                                    zTextInputField.setMaxLines(1)
                                    zTextInputField.setId(fieldId)
                                    zTextInputField.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                                    zTextInputField.setEditTextColor(activity.getResources().getColor(R.color.sushi_grey_600))
                                    // Typed letters arrive in upper case.
                                    zTextInputField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Autofill is switched off for these fields. The call
                                        // exists only from API 26 onward, hence the version check.
                                        zTextInputField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
                                    }
                                    // Centres the typed character inside the inner edit text,
                                    // matching the centred text alignment set above.
                                    zTextInputField.getInputEditText().setGravity(Gravity.CENTER)
                                    zTextInputField.setLayoutParams(
                                        ViewGroup.LayoutParams(
                                            fieldWidth,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    )
                                    k.add(zTextInputField)
                                    // The field is kept in k even when the activity has no input
                                    // container to show it in.
                                    activity.inputContainer?.addView(zTextInputField)
                                } else if (char == '-') {
                                    val container = activity.inputContainer
                                    // Separators are only built when there is a container to hold
                                    // them.
                                    if (container != null) {
                                        val separator = View(activity)
                                        // Width size15 and height sushi_spacing_nano, centred
                                        // vertically, so the separator shows as a short horizontal
                                        // dash between groups of fields.
                                        val layoutParams = LinearLayout.LayoutParams(
                                            ResourceUtils.getDimensionPixelSize(
                                                R.dimen.size15
                                            ),
                                            ResourceUtils.getDimensionPixelSize(
                                                R.dimen.sushi_spacing_nano
                                            )
                                        )
                                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                                        separator.setLayoutParams(
                                            layoutParams
                                        )
                                        separator.setBackgroundColor(
                                            activity.getResources().getColor(R.color.sushi_grey_300)
                                        )
                                        val integer = R.dimen.sushi_spacing_macro
                                        // sushi_spacing_macro is used for three of the margins and
                                        // size14 for the remaining one.
                                        AtomicViewUtils.setMarginsFromDimens(
                                            separator,
                                            integer,
                                            R.dimen.size14,
                                            integer,
                                            integer
                                        )
                                        container.addView(separator)
                                    }
                                }
                                i++
                                fieldId = nextId
                            }
                            // Every field gets its own text watcher, key listener and
                            // editor-action listener. Each is tagged with the field's index in k,
                            // not its view id, so for "XX-X" the indices are 0, 1 and 2 while the
                            // ids are 0, 1 and 3.
                            k.forEachIndexed { index, field ->
                                val textWatcher = QrDigitTextWatcher(activity)
                                val keyListener = QrKeyListener(activity)
                                val editorActionListener = QrEditorActionListener(activity)
                                textWatcher.index = index
                                keyListener.index = index
                                editorActionListener.index = index
                                field.setTextWatcher(textWatcher)
                                field.getInputEditText().setOnKeyListener(keyListener)
                                field.getInputEditText().setOnEditorActionListener(editorActionListener)
                                // 6 is EditorInfo.IME_ACTION_DONE, used for the last digit only. 5
                                // is IME_ACTION_NEXT, used for every other field.
                                field.getInputEditText()
                                    .setImeOptions(if (index == activity.codeLength - 1) 6 else 5)
                            }
                        }
                    }
                    // The expanded button turns grey whenever the entered code is shorter or
                    // longer than codeLength. This branch never sets the colour back when the
                    // lengths match.
                    if (activity.getEnteredCode().length != activity.codeLength) {
                        val zButton1 = activity.expandedButton
                        if (zButton1 != null) {
                            zButton1.setButtonColor(
                                ResourceUtils.getColor(R.color.sushi_grey_400)
                            )
                        }
                    }
                }
                return

            }

            5 -> {

                val activity = target as HomeActivity
                // Kind 5 casts the value to an array of TabHighlightData, with unchecked element
                // types. Element i highlights tab i, because index and i always move together. A
                // null array changes nothing.
                val array = value as Array<TabHighlightData>?
                if (array != null) {
                    var index = 0
                    val length = array.size
                    var i = 0
                    while (i < length) {
                        val highlightData = array[i]
                        // The bottom navigation is looked up on every pass. When it is not a
                        // TabHighlightHandler, no tab is highlighted.
                        val tabBar = activity.getHomeBinding().bottomNavigation as? TabHighlightHandler
                        tabBar?.highlightTab(index, highlightData)

                        i++
                        index++
                    }
                }
                return

            }

            6 -> {

                val activity = target as EditProfileActivity
                // Kind 6 sets the profile overlay from the value, null included.
                val data = value as NitroOverlayData?
                activity.binding.nitroOverlay.setItem(data)
                return

            }

            7 -> {

                val fragment = target as ProfileFragment
                // Kind 7 opens the expert story list only when the fragment has a context and the
                // data is non-null. Otherwise the emission is dropped.
                val data = value as ExpertSubzone?
                if (fragment.context != null && data != null) {
                    val intent = Intent(fragment.context, ExpertStoryListActivity::class.java)
                    // Extra keys are read back by name, so they must stay spelled exactly as
                    // written here.
                    intent.putExtra("user_compact", data.user)
                    intent.putExtra("expertise_subzone_name", data.subzoneName)
                    intent.putExtra("expertise_subzone_id", data.subzoneId)
                    intent.putExtra("expertise_user_id", data.userId)
                    intent.putExtra("expertise_user_name", data.user.get_name())
                    intent.putExtra("exprtise_user_thumb", data.user.get_thumb_image())
                    intent.putExtra("expertise_user_verified", data.user.isVerifiedUser)
                    // Both counts are stored as String extras, not numbers, so the receiving side
                    // has to read them as strings.
                    intent.putExtra(
                        "expertise_num_reviews",
                        data.user.getReviewsCount().toString()
                    )
                    intent.putExtra(
                        "expertise_num_followers",
                        data.user.getFollowersCount().toString()
                    )
                    intent.putExtra("expertise_hash", data.uniqueHash)
                    // The subzone review count is also stored as a String.
                    intent.putExtra(
                        "expertise_subzone_reviews",
                        data.reviewsCount.toString()
                    )

                    intent.putExtra("expertise_stats_string", data.statsString)
                    // Photos are attached only when the list is non-null and non-empty. If adding
                    // them raises OutOfMemoryError, the error is logged and a
                    // ProfileFragmentOpenExpertiseActivityPhotos built from the data goes under
                    // the same key.
                    if (data.photos != null && data.photos.size > 0) {
                        try {
                            intent.putExtra(
                                "expertise_photos",
                                data.photos
                            )
                        } catch (e: OutOfMemoryError) {
                            ErrorLogger.logException(e)
                            intent.putExtra(
                                "expertise_photos",
                                ProfileFragmentOpenExpertiseActivityPhotos(data)
                            )
                        }
                    }
                    // The photo count is always added, even when no photos were attached.
                    intent.putExtra("expertise_photos_count", data.numPhotos)
                    fragment.startActivity(intent)
                }
                return

            }

            8 -> {

                val fragment = target as DineSuborderCartFragment
                // Kind 8 shows the payment-failure panel and fills it from the data. A null value
                // leaves the panel as it was.
                val data = value as DineCartPaymentFailureUIData?
                if (data != null) {
                    fragment.pgFailure.setVisibility(View.VISIBLE)
                    // A separate touch listener is attached to the panel.
                    fragment.pgFailure.setOnTouchListener(
                        DineSuborderTouchListener()
                    )
                    fragment.tvFailTitle.setText(data.getTitle())
                    fragment.tvFailSubtitle.setText(data.getMessage())
                    fragment.btnRetry.setText(data.getButtonText())
                    // Retry and change each get a listener that holds both the failure data and
                    // the fragment, with kinds 4 and 3 respectively.
                    fragment.btnRetry.setOnClickListener(
                        ActionClickListener(
                            4,
                            data,
                            fragment
                        )
                    )
                    fragment.btnChange.setText(data.getTryAgainText())
                    fragment.btnChange.setOnClickListener(
                        MultiActionClickListener(
                            3,
                            data,
                            fragment
                        )
                    )
                }
                return

            }

            9 -> {

                val fragment = target as HomeListFragment
                // Kind 9 hands the tab snippet, possibly null, to the static binder together with
                // the fragment.
                val tab = value as BaseTabSnippet?
                HomeListFragment.bindTabSnippet(fragment, tab)
                return

            }

            10 -> {

                val fragment = target as InstructionsFragment
                // Kind 10 forwards the overlay data, possibly null, to the fragment's static
                // helper.
                val data = value as NitroOverlayData?
                InstructionsFragment.applyOverlayData(fragment, data)
                return

            }

            11 -> {

                val fragment = target as CartFragment
                // Kind 11 passes the cart's floating-view container and the data, possibly null,
                // to setupTabFloatingView.
                val data = value as TabFloatingViewData?
                val frameLayout = fragment.cartFloatingViewContainer
                fragment.setupTabFloatingView(frameLayout, data)
                return

            }

            12 -> {

                val fragment = target as EDVFragment
                // Kind 12 dismisses only while the fragment is added. dismissAllowingStateLoss
                // avoids the IllegalStateException a plain dismiss throws once state has been
                // saved.
                if (fragment.isAdded) fragment.dismissAllowingStateLoss()
                return

            }

            13 -> {

                val viewModel = target as MenuFragmentViewModel
                // Kind 13 requires a non-null Pair. A null value throws NullPointerException at
                // the !! below.
                val p = value as Pair<*, *>?
                viewModel.showPair(p!!)
                return

            }

            14 -> {

                val fragment = target as MenuTabFragment
                // Kind 14 needs non-null data, non-empty items and a non-empty header title. Only
                // then is a runnable built from the fragment and data posted with a 100 ms delay.
                // Without a handler nothing is posted.
                val data = value as OpenAddOnRecommendationModel?
                if (data != null && !CollectionHelper.isEmpty(data.getItems())) {
                    val headerTitle = data.getHeaderTitle()
                    if (!headerTitle.isNullOrEmpty()) {
                        fragment.handler?.postDelayed(d0(11, fragment, data), 100L)
                    }
                }
                return

            }

            15 -> {

                val fragment = target as OrderForSomeOneFragment
                // Kind 15 ignores the value and refreshes the whole adapter, if the fragment has
                // one.
                fragment.adapter?.notifyDataSetChanged()
                return

            }

            16 -> {

                val fragment = target as SearchV14Fragment
                // Kind 16 passes on the toggle only when it has a click action. Null data, or data
                // without an action, clears the toggle with null.
                val data = value as ToggleData?
                if (data?.getClickAction() != null) fragment.setGoldToggle(data) else fragment.setGoldToggle(null)
                return

            }

            17 -> {

                val activity = target as TvShowDetailActivity
                // Kind 17 hides the share button for null data. Otherwise it shows the button,
                // gives it a scale state-list animator, and wires a click listener that holds the
                // share data.
                val data = value as ShareData?
                if (data == null) {
                    activity.shareButton.setVisibility(View.GONE)
                } else {
                    activity.shareButton.setVisibility(View.VISIBLE)
                    activity.shareButton.setStateListAnimator(
                        AnimatorInflater.loadStateListAnimator(
                            activity,
                            R.animator.scale_animator
                        )
                    )
                    activity.shareButton.setOnClickListener(
                        ProfileActionClickListener(
                            4,
                            activity,
                            data
                        )
                    )
                }
                return

            }

            18 -> {

                val fragment = target as ZomatoAwardsFragment
                // Kind 18 casts without a nullable type, so a null value throws here.
                val data = value as NitroOverlayData
                // Overlay type 3 is applied unless the view model is in a TYPE_REFRESH request.
                // Every other type hides the content and forces sizeType 1 on the emitted object
                // itself before applying it.
                if (data.overlayType == 3) {
                    if (fragment.viewModel?.getRequestType() != ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH) {
                        fragment.updateOverlay(data)
                    }
                } else {
                    fragment.hideContent()
                    data.sizeType = 1
                    fragment.updateOverlay(data)
                }
                return

            }

            19 -> {

                val viewModel = target as CrystalFragmentV3VMImpl
                // Kind 19 needs a non-null Event. Content that is not an
                // UpdateSectionVisibilityAction is ignored.
                val event = value as Event<*>
                val updateSectionVisibilityAction = event.content as? UpdateSectionVisibilityAction
                if (updateSectionVisibilityAction != null) {
                    viewModel.updateSectionVisibility(
                        updateSectionVisibilityAction,
                        null
                    )
                }
                return

            }

            20 -> {

                val fragment = target as CrystalFragmentV2
                val event = value as DataWrapper<*>
                // Kind 20: wrapper data that is not a String throws at this cast. Null data, or a
                // missing view model, does nothing.
                val data = event.data as String?
                if (data != null) {
                    val crystalFragmentV2VM = fragment.viewModel
                    if (crystalFragmentV2VM != null) {
                        crystalFragmentV2VM.handleEventData(data)
                    }
                }
                return

            }

            21 -> {

                val fragment = target as CrystalTopFragmentV2
                // Kind 21 ignores the value and refreshes the map only when both the map view and
                // its map fragment exist.
                val crystalMapFragment = fragment.mapView?.mapFragment
                if (crystalMapFragment != null) {
                    crystalMapFragment.refreshMap()
                }
                return

            }

            22 -> {

                val viewModel = target as CrystalFragmentV2VMImpl
                // Kind 22 ignores the value and reads the action, the delay flag and the delay
                // length from the view model on each emission.
                val pendingAction = viewModel.pendingAction
                if (viewModel.shouldDelay) {
                    // A runnable built from pendingAction is posted after delayMillis and
                    // remembered, so that a later emission can cancel it.
                    val runnable = c2(pendingAction, 15)
                    delayedAction = runnable
                    viewModel.getHandler().postDelayed(runnable, viewModel.delayMillis)
                } else {
                    // Without a delay, any remembered runnable is removed from the handler and the
                    // action runs right away on this thread. Example: an emission with shouldDelay
                    // true, then one with false before delayMillis passes, gives a single
                    // immediate run and no delayed one.
                    delayedAction?.let { viewModel.getHandler().removeCallbacks(it) }
                    delayedAction = null
                    pendingAction.invoke()
                }
                return

            }

            23 -> {

                val fragment = target as DiningSearchV14Fragment
                // Kind 23 navigates only when the fragment is attached to an activity.
                val activity = fragment.getActivity()
                if (activity != null) {
                    // When c_2.e is null, this throws UninitializedPropertyAccessException instead
                    // of navigating.
                    if (c_2.e == null) {
                        throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    }
                    CommonLib.handleNavigation(
                        false,
                        activity,
                        "",
                        null
                    )
                }
                return

            }

            24 -> {

                val fragment = target as HCLobbyFragment
                // Kind 24 needs a non-null Event. The refresh applies only when the event's page
                // type equals the lobby's page type.
                val event = value as Event<*>
                val refreshPagesModel = event.content as? TriviaRefreshPagesModel
                // Both sides are nullable. When the content is not a TriviaRefreshPagesModel and
                // the lobby has no init model, null equals null and the refresh still runs, with a
                // null post body.
                val isSamePage = refreshPagesModel?.pageType == fragment.initModel?.getPageType()
                if (isSamePage) {
                    // The post body is stored before getData is called, so the refetch starts with
                    // the new body. The app bar is expanded without animation and the list is
                    // scrolled to its first item.
                    fragment.initModel?.setPostBody(refreshPagesModel?.postBody)
                    val appbarLayout = fragment.appBarLayout
                    if (appbarLayout != null) {
                        appbarLayout.setExpanded(true, false)
                    }
                    val hcLobbyRV = fragment.recyclerView
                    if (hcLobbyRV != null) {
                        hcLobbyRV.scrollToPosition(0)
                    }
                    fragment.viewModel?.getData()
                }
                return

            }

            25 -> {

                val fragment = target as LocationMapFragment
                // Kind 25 returns early on null, leaving the message layout as it was. Otherwise
                // it shows the layout and sets the title, subtitle and error text.
                val data = value as MessageData?
                if (data == null) {
                    return
                }
                fragment.binding.messageLayout.setVisibility(View.VISIBLE)
                AtomicViewUtils.setTextDataOrGone(
                    fragment.binding.messageTitle,
                    data.getTitle(),
                    null,
                    6
                )
                AtomicViewUtils.setTextDataOrGone(
                    fragment.binding.messageSubtitle,
                    data.getSubtitle(),
                    null,
                    6
                )
                AtomicViewUtils.setTextDataOrGone(
                    fragment.binding.errorText,
                    data.getErrorData()?.getErrorText(),
                    null,
                    6
                )
                // One radius is shared by both backgrounds. The error layout rounds the first four
                // radius entries, and the content layout rounds the last four.
                val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                val errorData = data.getErrorData()
                if (errorData != null) {
                    fragment.binding.errorLayout.setVisibility(View.VISIBLE)
                    // Non-null only when there is a context, the error colour resolves, and the
                    // background colour resolves too. Only then does the branch return early with
                    // both backgrounds applied.
                    val applied = fragment.context?.let { context ->
                        AtomicViewUtils.getColorFromData(context, errorData.getErrorBgColor())?.let { errorColor ->
                            ViewUtils.setRoundedBackground(
                                errorColor.toInt(),
                                fragment.binding.errorLayout,
                                floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
                            )
                            fragment.context?.let { bgContext ->
                                AtomicViewUtils.getColorFromData(bgContext, data.getBgColor())?.let { bgColor ->
                                    val intValue = bgColor.toInt()
                                    fragment.binding.messageTipView.setColor(intValue)
                                    ViewUtils.setRoundedBackground(
                                        intValue,
                                        fragment.binding.messageContentLayout,
                                        floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
                                    )
                                    Unit
                                }
                            }
                        }
                    }
                    // If the error colour resolved but the background colour did not, the error
                    // background has already been set yet falls through below and is hidden.
                    if (applied != null) {
                        return
                    }
                }
                // Reached when there is no error data or a colour failed to resolve. The error
                // layout is hidden and the content gets uniform rounded corners in the background
                // colour, if that colour resolves.
                fragment.binding.errorLayout.setVisibility(View.GONE)
                val context = fragment.context
                if (context != null) {
                    val bgColor = AtomicViewUtils.getColorFromData(context, data.getBgColor())
                    if (bgColor != null) {
                        val intValue = bgColor.toInt()
                        fragment.binding.messageTipView.setColor(intValue)
                        ViewUtils.setUniformRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                            intValue,
                            fragment.binding.messageContentLayout
                        )
                    }
                }
                return

            }

            26 -> {

                val activity = target as SaveSharedAddressActivity
                // Kind 26 sets the action button text, null included, when both the binding and
                // the button exist.
                val text = value as String?
                val button = activity.binding?.actionButton
                if (button != null) {
                    button.setText(text)
                }
                return

            }

            27 -> {

                val fragment = target as FeedPostFragment
                // Kind 27 calls open on n.f with the fragment's activity and the item data only
                // when n.f is non-null. Otherwise the emission is dropped.
                val data = value as ActionItemData?
                val communicator = n.f
                if (communicator != null) {
                    communicator.open(fragment.activity, data)
                }
                return

            }

            28 -> {

                val fragment = target as FeedbackFragment
                // Kind 28 shows a short toast only while the fragment is added and its activity is
                // neither finishing nor destroyed.
                val message = value as String?
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }

            else -> {

                // Taken by any kind outside 0 to 28. A true value finds the child tagged
                // "ReviewListFragment" and resets its view model's recyclerViewState to NORMAL.
                // False, null, a missing child or a missing view model does nothing.
                val fragment = target as ReviewDisplayFragment
                val event = value as Boolean?
                if (event != null && event) {
                    val baseApiViewModel = (fragment.getChildFragmentManager()
                            .findFragmentByTag(
                                "ReviewListFragment"
                            ) as? ReviewListFragment)
                        ?.getViewModel()
                    if (baseApiViewModel != null) {
                        baseApiViewModel.recyclerViewState = RequestType.NORMAL
                    }
                }
                return

            }
        }
    }
}
