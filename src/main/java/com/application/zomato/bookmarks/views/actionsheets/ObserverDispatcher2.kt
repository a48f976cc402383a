/*
 * Routes LiveData emissions to screen-specific UI work. One Observer class holds an untyped target
 * and an integer kind, and onChanged casts both the target and the emitted value to the types that
 * kind expects before acting on the target's views, adapters, view models or fields. The observer
 * keeps no state of its own beyond these two constructor values, so every lasting effect lands on
 * the target. Kind and target must be paired correctly when the observer is built: a wrong target
 * type or value type makes the cast throw ClassCastException at the first emission, and any kind
 * outside 0 to 28 falls to the last branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.PrivateCollectionCheckedListener
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCartEventHandler
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.locations.share.SaveSharedAddressState
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.obp.ReviewsListHost
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.UiLibUtils

// Shared observer that forwards a LiveData value to one of several screens, chosen by [kind].
class ObserverDispatcher2(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    /**
     * Called by LiveData with each new value, on the main thread. The kind is fixed at
     * construction, so every emission for one observer takes the same branch.
     */
    override fun onChanged(t: Any?) {
        // Each branch starts by casting target to the screen class it needs. A null target fails
        // there too, because the casts are to non-null types.
        when (kind) {

            // Shows or hides the private-collection row of a bookmark bottom sheet.
            0 -> {
                val action = target as BottomSheetBookmarkCollectionAction
                // A null value hides the row; a non-null value fills it and makes it visible.
                val data = t as BookmarkCollectionPrivateSnippetData?

                BottomSheetBookmarkCollectionAction.run {
                    if (data != null) {
                        // privateSnippet may be null, for example before the sheet has bound its
                        // views, and every access is null-safe, so the branch then does nothing.
                        action.privateSnippet?.rootView?.let {
                            it.visibility = View.VISIBLE
                        }
                        // Title and subtitle come straight from the snippet data on every
                        // emission, so a repeated value simply rebinds the same text.
                        action.privateSnippet?.let { holder ->
                            AtomicViewUtils.setTextData(
                                holder.titleView,
                                data.titleData
                            )
                            AtomicViewUtils.setTextData(
                                holder.subtitleView,
                                data.subtitleData
                            )
                            // The checked state is set before the listener is attached, so this
                            // assignment does not reach the new listener.
                            holder.checkBox?.isChecked =
                                data.selected
                            // A new listener replaces the old one each time, tying the checkbox to
                            // the latest data object and holder.
                            holder.checkBox?.setOnCheckedChangeListener(
                                PrivateCollectionCheckedListener(data, holder)
                            )
                        }
                    } else {
                        // With null data the row is hidden; its old text and listener stay on the
                        // views until a later non-null value rebinds them.
                        action.privateSnippet?.rootView?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
            }

            // Stores a result from another screen into the form and saves it.
            1 -> {
                val activity = target as GenericFormActivityV2

                GenericFormActivityV2.run {
                    // A null value is ignored, so the form is not saved.
                    if (t != null) {
                        // A non-Intent value is stored as null under FIELD_KEY. An Intent without
                        // RESULT_EXTRA also stores null. The key and extra name come from the
                        // activity's companion, made visible by the run block.
                        activity.viewModel().formData[FIELD_KEY] = (t as? Intent)?.getStringExtra(RESULT_EXTRA)
                        // saveData runs only after formData has the new entry, so the save
                        // includes it.
                        activity.viewModel().saveData()
                    }
                }
            }

            // Shows a short toast for a phone verification message.
            2 -> {
                val fragment = target as PhoneVerificationFragment
                val message = t as String?
                PhoneVerificationFragment.run {
                    // TextUtils.isEmpty is true for both null and "", so neither of them shows a
                    // toast.
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(
                            fragment.context,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Refreshes the home tabs; the emitted value carries no data.
            3 -> {
                (target as HomeActivity).run {
                    t as Void?

                    refreshTabs()
                }
            }

            // Passes the emitted name, null included, to the profile screen.
            4 -> {
                (target as ProfileFragment).run {
                    t as String?

                    ProfileFragment.run {
                        setProfileName(t)
                    }
                }
            }

            // Closes the cart screen when the fragment is still in a live activity.
            5 -> {
                (target as ZomatoPayV3CartFragment).run {
                    t as Void?

                    ZomatoPayV3CartFragment.run {
                        // isAdded guards against a fragment that has been detached between the
                        // post and the delivery.
                        if (isAdded) {
                            // The activity must exist and be neither finishing nor destroyed,
                            // otherwise nothing happens.
                            activity?.takeIf { parentActivity ->
                                !parentActivity.isFinishing && !parentActivity.isDestroyed
                            }?.let { parentActivity ->
                                (parentActivity as? MenuCartEventHandler)?.apply {
                                    // Only an activity that implements MenuCartEventHandler can
                                    // close the screen. Any other host ignores the event.
                                    closeScreen()
                                }
                            }
                        }
                    }
                }
            }

            // Resolves a button's click action with a request body supplied beside it; the pair is
            // button data first, body string second.
            6 -> {
                (target as ZPLFragment).run {
                    t as Pair<ButtonData, String>

                    ZPLFragment.run {
                        // The action type match is case-sensitive. A null action type matches
                        // neither "auth" nor "api_call_multi_action" and falls to the last branch.
                        if ((t.first as ButtonData).clickAction?.actionType.equals("auth", false)) {
                            ((t.first as ButtonData).clickAction?.actionData as? AuthActionData)
                                ?.successAction
                                ?.takeIf {
                                    // An auth action is handled only when its success action is an
                                    // API multi-action call. Any other success action makes this
                                    // branch do nothing.
                                    it.actionType == "api_call_multi_action"
                                }?.let { successAction ->
                                    val apiCallMultiActionData = successAction.actionData as? APICallMultiActionData
                                    // Rebuilds the auth action with a fresh success action that
                                    // keeps url, type and shouldNotUseV2 and replaces the body
                                    // with the pair's second value. The resolver then handles auth
                                    // and the call together.
                                    ActionItemResolver.resolve(
                                        ActionItemData(
                                            "auth",
                                            AuthActionData(
                                                ActionItemData(
                                                    successAction.actionType,
                                                    APICallMultiActionData(
                                                        apiCallMultiActionData?.url,
                                                        type = apiCallMultiActionData?.type,
                                                        body = t.second,
                                                        shouldNotUseV2 = apiCallMultiActionData?.shouldNotUseV2
                                                    )
                                                )
                                            )
                                        ),
                                        sourceTag = sourceTag,
                                        context = requireContext(),
                                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                    )
                                }
                        } else if ((t.first as ButtonData)
                                .clickAction
                                ?.actionType
                                .equals(
                                    "api_call_multi_action",
                                    false
                                )
                        ) {
                            ((t.first as ButtonData).clickAction
                                ?.actionData as? APICallMultiActionData)
                                .let { apiCallMultiActionData ->
                                    APICallMultiActionData(
                                        apiCallMultiActionData?.url,
                                        type = apiCallMultiActionData?.type,
                                        body = t.second,
                                        shouldNotUseV2 = apiCallMultiActionData?.shouldNotUseV2
                                    )
                                }.run {
                                    // A direct multi-action call is rebuilt the same way, with the
                                    // pair's body, and resolved under the same action type and
                                    // source tag.
                                    ActionItemResolver.resolve(
                                        ActionItemData(
                                            "api_call_multi_action",
                                            this
                                        ),
                                        sourceTag = sourceTag,
                                        context = requireContext(),
                                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                    )
                                }
                        } else {
                            (t.first as ButtonData).clickAction?.let {
                                // Other actions are resolved unchanged and without a source tag. A
                                // null click action resolves nothing.
                                ActionItemResolver.resolve(
                                    it,
                                    context = requireContext(),
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }

            // Sets the bottom sheet title text and its alignment.
            7 -> {
                val fragment = target as GenericBottomSheet
                val message = t as ZTextData?

                AtomicViewUtils.setTextData(fragment.binding.titleView, message)
                // titleView may be null, and the gravity step is then skipped.
                fragment.binding.titleView?.run {
                    // Gravity follows the text data's alignment. Without data or alignment it
                    // defaults to Gravity.CENTER, so a null message also centres the title.
                    setGravity(
                        message?.textAlignment?.let {
                            AtomicViewUtils.getGravityFromAlignment(it)
                        } ?: Gravity.CENTER
                    )
                }
            }

            // Starts an activity for a result from the suborder cart, using the pair's Intent and
            // request code.
            8 -> {
                (target as DineSuborderCartFragment).run {
                    t as Pair<Intent, Number>

                    // The same attached-and-alive checks as in kind 5 keep an activity from being
                    // started from a dead host.
                    DineSuborderCartFragment.run {
                        if (isAdded) {
                            activity?.takeIf { parentActivity ->
                                !parentActivity.isFinishing && !parentActivity.isDestroyed
                            }?.let {
                                // The request code arrives as a Number and is cut to Int, so 12.9
                                // becomes 12.
                                startActivityForResult(t.first, t.second.toInt())
                            }
                        }
                    }
                }
            }

            // Updates the counts shown in filter pill titles from a map of filter parent id to
            // count.
            9 -> {
                (target as HomeListFragment).run {
                    t as HashMap<String, Int>?

                    HomeListFragment.run {
                        // A null or empty map changes nothing.
                        t?.apply {
                            if (size > 0) {
                                // Only the first mixed-pills row in the adapter is updated, and
                                // when no such row exists the whole update is skipped.
                                val position = getAdapter().items.indexOfFirst {
                                    it is HorizontalPillRvData && it.listType == "MIXED_PILLS"
                                }

                                if (position != -1) {
                                    // Holds the row object itself, so the text edits below change
                                    // the adapter's own data before it is told to redraw.
                                    val item = getAdapter().getItem(position) as? HorizontalPillRvData

                                    // Handles each map entry on its own, so one entry touches at
                                    // most one pill: the first whose filter item has a matching
                                    // parent id.
                                    t.forEach {
                                        // Keys match parentModelID case-insensitively, so "Rating"
                                        // and "rating" find the same pill. A key with no match
                                        // gives -1, which becomes null and skips the entry.
                                        val filterIndex = item
                                            ?.horizontalListItems
                                            ?.indexOfFirst { data ->
                                                data is PillRenderer.PillData &&
                                                        data.data is FilterObject.FilterItem &&
                                                        it.key.equals(
                                                            (data as? PillRenderer.PillData)
                                                                ?.data
                                                                ?.run {
                                                                    this as? FilterObject.FilterItem
                                                                }?.parentModelID,
                                                            true
                                                        )
                                            }?.takeIf { it != -1 }

                                        filterIndex?.let { index ->
                                            item?.horizontalListItems?.get(index)?.run {
                                                this as PillRenderer.PillData
                                            }?.let { pillData ->
                                                pillData.data.run {
                                                    // Only filter items whose append config asks for a
                                                    // count in the title are changed.
                                                    this as? FilterObject.FilterItem
                                                }?.takeIf { data ->
                                                    data.filterTitleAppendConfig?.shouldAppendCountInTitle == true
                                                }?.run {
                                                    // A count of 0 resets the text to the config title,
                                                    // or keeps the current text when the config has no
                                                    // title, so the title shows no number.
                                                    if (it.value == 0) {
                                                        this.textData?.text =
                                                                this.filterTitleAppendConfig?.title?.text
                                                                    ?: this.textData?.text
                                                    } else {
                                                        // A non-zero count formats the base title and the
                                                        // count through the text_with_number string. With
                                                        // count 3 the resource receives the config title, or
                                                        // the current text, and 3.
                                                        this.textData?.text =
                                                                ResourceUtils.getString(
                                                                    R.string.text_with_number,
                                                                    this.filterTitleAppendConfig?.title?.text
                                                                        ?: this.textData?.text,
                                                                    it.value
                                                                )
                                                    }

                                                    // Redraws only the changed pill, by sending a
                                                    // PillUpdated payload with the pill index to the row
                                                    // at the found position.
                                                    getAdapter().updateItem(
                                                        index = position,
                                                        data = HorizontalPillVR.Payload.PillUpdated(
                                                            index,
                                                            pillData
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }

            // Tells the cart fragment that the cart has changed. The emitted value carries no
            // data.
            10 -> {
                (target as CartFragment).run {
                    t as Void?

                    CartFragment.run {
                        notifyCartChanged()
                    }
                }
            }

            // Hands an action item to the fragment's action handler.
            11 -> {
                (target as CartOosRecommendationFragment).run {
                    t as ActionItemData?

                    CartOosRecommendationFragment.run {
                        // Nothing happens without a handler. A null action is still passed through
                        // to resolveAction.
                        actionHandler?.apply {
                            resolveAction(t)
                        }
                    }
                }
            }

            // Adds fragments for the emitted string after a delay.
            12 -> {
                (target as EDVFragment).run {
                    t as String?

                    EDVFragment.run {
                        // The delay is 200 ms on the fragment's view. A null view skips the call,
                        // and if the view is detached first the posted block does not run.
                        view?.postDelayed(
                            { addFragments(t) },
                            200
                        )
                    }
                }
            }

            // Shows a long toast on the menu cart activity; values that are not strings are
            // ignored.
            13 -> {
                (target as MenuCartActivity).run {
                    (t as? String)?.let {
                        Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Replaces one menu list item with an updated copy that has the same id.
            14 -> {
                (target as MenuFragment).run {
                    // The value must be a UniversalRvData, but only one that also implements
                    // IdentifiableData is matched.
                    t as UniversalRvData

                    MenuFragment.run {
                        (t as? IdentifiableData)?.let { identifiable ->
                            val position = helperAdapter?.items?.indexOfFirst {
                                // A list item matches only when its id is non-null, non-empty and
                                // equal to the new id, case-sensitively. So items with an empty id
                                // are never replaced.
                                val identifiableData = it as? IdentifiableData
                                identifiableData?.id != null
                                        && identifiableData.id?.isNotEmpty() == true
                                        && identifiableData.id.equals(identifiable.id, ignoreCase = false)
                            } ?: -1

                            // A missing item or a null adapter yields -1, and then the list stays
                            // as it was.
                            if (position != -1) {
                                helperAdapter?.setItem(
                                    position = position,
                                    data = t
                                )
                            }
                        }
                    }
                }
            }

            // Drops the sticky decoration's cached header and footer views.
            15 -> {
                (target as MenuTabFragment).run {
                    t as Void?

                    MenuTabFragment.Companion.run {
                        // Runs only when the flag is explicitly false. A null init model or a null
                        // flag leaves the caches in place.
                        if (initModel?.disableStickyDecoration == false) {
                            stickyDecoration?.apply {
                                // Clearing both caches makes the decoration rebuild them from the
                                // current items the next time it draws.
                                cachedHeader = null
                                cachedFooter = null
                            }
                        }
                    }
                }
            }

            // Shows a full-width image-text banner at the top of search when the response starts
            // with one.
            16 -> {
                (target as SearchV14Fragment).run {
                    t as SnippetResponseData?

                    SearchV14Fragment.Companion.run {
                        (t?.snippetData as? SnippetItemListResponse<*>)
                            ?.itemList?.let {
                                // Only the first item of the snippet list is checked, and an empty
                                // or missing list does nothing.
                                ListUtils2.getItemAt(0, it) as UniversalRvData?
                            }?.run {
                                (this as? V2ImageTextSnippetDataType53)?.also { snippetData ->
                                    contentFrame2?.run {
                                        // The fade transition begins before the visibility changes
                                        // below, so these changes are animated.
                                        TransitionManager.beginDelayedTransition(
                                            this,
                                            Fade(Fade.IN)
                                        )
                                    }
                                    // Switches the screen's status bar setting to LIGHT while the
                                    // banner is shown.
                                    primaryStatusBar = CurrentStatusBar.LIGHT

                                    contentFrame2?.visibility = View.VISIBLE
                                    imageTextSnippet?.visibility = View.VISIBLE
                                    imageTextSnippet?.setData(snippetData)
                                    // The back icon and header snippet are hidden, so the banner
                                    // takes the place of the normal header.
                                    backIcon?.visibility = View.GONE
                                    headerSnippet?.visibility = View.GONE

                                    // A gradient wins over a plain colour: with gradient data the
                                    // frame gets a left-to-right gradient; only without it is
                                    // bgColor tried.
                                    snippetData.gradientColorData?.run {
                                        contentFrame2?.let {
                                            AtomicViewUtils.setGradientBackground(
                                                view = it,
                                                gradientColorData = this,
                                                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                            )
                                        }
                                    } ?: run {
                                        // The plain colour needs a context, and is skipped when
                                        // the fragment has none or the colour cannot be resolved.
                                        context?.let { parentContext ->
                                            AtomicViewUtils.getColorFromData(
                                                parentContext,
                                                snippetData.bgColor
                                            )?.let { color ->
                                                contentFrame2?.setBackgroundColor(color)
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
            }

            // Passes overlay data, null included, to the activity's overlay.
            17 -> {
                (target as TvShowDetailActivity).run {
                    val overlayData = t as NitroOverlayData?

                    overlay.setItem(overlayData)
                }
            }

            // Clears the current award choice and selects the award stored in the view model
            // again.
            18 -> {
                (target as ZomatoAwardsFragment).run {
                    t as Boolean?

                    ZomatoAwardsFragment.run {
                        // selectedAward is cleared before the row is refreshed, so the redrawn row
                        // no longer shows the old choice.
                        selectedAward = null
                        // The adapter row is one past the index returned; for index 2, row 3 is
                        // refreshed. A null index skips the refresh.
                        indexOfAward(viewModel?.awardInfo?.label)?.let {
                            adapter?.refreshItem(it + 1)
                        }
                        // Reselects using the view model's stored primary id, secondary id and
                        // label, each of which may be null.
                        viewModel?.selectAward(
                            viewModel?.awardInfo?.primaryId,
                            viewModel?.awardInfo?.secondaryId,
                            viewModel?.awardInfo?.label
                        )
                    }
                }
            }

            // Opens the tab whose id the crystal view model holds.
            19 -> {
                (target as CrystalFragmentV2).run {
                    t as Boolean?

                    CrystalFragmentV2.run {
                        OrderTrackingSDK.getClientHandler()
                        // Both the activity and the tab id may be null and are passed on as they
                        // are.
                        OrderSDK.getInstance().communicator.openTab(activity, viewModel?.tabId)
                    }
                }
            }

            // Applies the emitted spacing value to the count view.
            20 -> {
                (target as CrystalSupportPageFragment).run {
                    t as Int?

                    CrystalSupportPageFragment.run {
                        // The same value fills the first and third spacing arguments, with null in
                        // the second and fourth.
                        AtomicViewUtils.setSpacing(countView, t, null, t, null)
                    }
                }
            }

            // Updates rating snippets in the current crystal response from an event holding a tag
            // rating.
            21 -> {
                (target as CrystalFragmentV2VMImpl).run {
                    t as Event<*>

                    // A non-Int event content counts as null, and null is treated like a non-zero
                    // tag below.
                    val tag = t.content as? Int
                    ((crystalResponseLiveData.value) as CrystalResponseV2?)?.run {
                        // A null response or null item list means no snippet is updated.
                        items?.forEach { snippetData ->
                            with(snippetLiveData) {
                                val identifier = snippetData.snippetConfig?.identifier
                                // A null or non-zero tag updates the snippet whose identifier
                                // equals tagSnippetId. For tag 4, the badge gets the rating colour
                                // for 4 and the title "4"; for null, the colour for 0 and a null
                                // title.
                                if ((tag == null || tag != 0) && identifier == tagSnippetId) {
                                    (snippetData.snippetData as? CrystalSnippetDataType2?)?.apply {
                                        // The new rating snippet is set on the existing snippet
                                        // data object, which is then posted again so observers
                                        // redraw it.
                                        setRatingSnippet(RatingSnippetItemData(
                                            "tag_v2",
                                            V2TagRatingData().apply {
                                                bgColor = UiLibUtils.getRatingBgColor(tag ?: 0)
                                                titleData = TextData(
                                                    tag?.toString()
                                                )
                                                iconData = IconData(
                                                    "e905",
                                                    bgColor = ColorData("white", "500")
                                                )
                                            }
                                        ))
                                    }?.let {
                                        // value is set on snippetLiveData, made the receiver by
                                        // the with block, and a new DataWrapper is posted for each
                                        // matching item.
                                        value = DataWrapper(it)
                                    }
                                } else if (tag != null &&
                                    tag == 0 &&
                                    (identifier == restaurantRatingId ||
                                            identifier == restaurantRatingAltId)
                                ) {
                                    (snippetData.snippetData as? RestaurantRatingSnippetData?)?.run {
                                        // A tag of exactly 0 instead updates either restaurant
                                        // rating snippet, by setting the value on its rating
                                        // object and posting the snippet.
                                        this.rating?.setValue(tag)
                                        value = DataWrapper(this)
                                    }
                                }
                            }

                        }
                    }

                }
            }

            // Refreshes a table booking with the event's payload, then reloads the page.
            22 -> {
                (target as TrBookingFragment).run {
                    t as Event<*>

                    TrBookingFragment.run {
                        // Content that is not refresh data is passed as null. The second argument
                        // is null on every call here.
                        trViewModel().refreshBooking(
                            t.content as? RefreshTrBookingPageActionData,
                            null
                        )
                        // reloadPage runs after refreshBooking has been called.
                        reloadPage()
                    }
                }
            }

            // Shows overlay data in the pay cart and switches the overlay container.
            23 -> {
                (target as ZomatoPayV3CartFragment).run {
                    t as NitroOverlayData

                    ZomatoPayV3CartFragment.run {
                        (binding.nitroOverlay as? BaseNitroOverlay<NitroOverlayData>)?.setItem(t)

                        // Overlay type 1 refreshes the cart list and hides the container; any
                        // other type shows it over the content.
                        if (t.overlayType == 1) {
                            cartAdapter.refresh()
                            binding.overlayContainer.visibility = View.GONE
                        } else {
                            binding.overlayContainer.visibility = View.VISIBLE
                        }

                    }
                }
            }

            // Uses a newly fetched position to leave the loading state and look up its address.
            24 -> {
                (target as LocationMapFragment).run {
                    t as ZLatLng?

                    LocationMapFragment.run {
                        // A null position is ignored and the loader stays.
                        t?.let {
                            binding.loader.visibility = View.GONE
                            // Sets the view model's location value back to null, so later
                            // observers do not get the same position from it again.
                            viewmodel.locationLiveData.value = null
                            isLocationFetched = true
                            mapMode = MODE_DEFAULT
                            setLoadingState(isLoading = false)
                            // The address is fetched with the position as a manual lat-lng, after
                            // the flags above mark the location as fetched.
                            fetchAddress(manualLatLng = it)
                        }
                    }
                }
            }

            // Adjusts the address form's height and padding when the keyboard shows or hides; the
            // value is true for shown.
            25 -> {
                (target as SaveAddressFragment).run {
                    t as Boolean?

                    SaveAddressFragment.run {
                        // Height changes only while the keyboard is reported visible: true sets
                        // the root to the screen height, false sets the fragment view to match
                        // parent.
                        if (isKeyboardVisible()) {
                            if (t!!) {
                                ViewUtils.setViewHeight(
                                    binding.rootView,
                                    ViewUtils.getScreenHeight()
                                )
                            } else {
                                view?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                        }

                        // applyInsets runs on every emission, even a repeated keyboard state.
                        applyInsets()

                        // Padding work runs only when the state differs from the last one seen, so
                        // repeated values do not re-post the delayed layout check.
                        if (lastKeyboardState != t) {
                            lastKeyboardState = t!!
                            if (t == true) {
                                // The visible frame is captured now, while the delayed block below
                                // reads the button position 50 ms later, after layout has had a
                                // chance to settle.
                                val r = Rect()
                                binding.rootView.getWindowVisibleDisplayFrame(r)
                                // Dropping pending callbacks keeps only the newest layout check
                                // when the keyboard toggles quickly.
                                keyboardHandler.removeCallbacksAndMessages(null)
                                keyboardHandler.postDelayed({
                                    // The fragment may be detached within the 50 ms, and then the
                                    // check stops.
                                    if (!isAdded) return@postDelayed
                                    val buttonBottom = binding.rootButton.bottom
                                    val visibleBottom = r.bottom
                                    // Button bottom 1800 with visible bottom 1500 gives 300,
                                    // meaning the button sits 300 px below the visible area.
                                    val leftOutsideScreen = buttonBottom - visibleBottom

                                    // A positive overlap pads the content by the overlap plus the
                                    // title margin and the bottom container by the overlap, which
                                    // in the example is 300 px.
                                    if (leftOutsideScreen > 0) {
                                        binding.contentContainer.setPadding(
                                            0,
                                            0,
                                            0,
                                            leftOutsideScreen + getTitleMargin()
                                        )
                                        binding.bottomContainer.setPadding(
                                            0,
                                            0,
                                            0,
                                            leftOutsideScreen
                                        )
                                    }

                                    // When the button ends exactly at the visible bottom, padding
                                    // goes back to the resting values. A button above the visible
                                    // bottom changes nothing.
                                    if (r.bottom == buttonBottom) {
                                        binding.contentContainer.setPadding(
                                            0,
                                            0,
                                            0,
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                        )
                                        binding.bottomContainer.setPadding(0, 0, 0, 0)
                                    }
                                }, 50)

                            } else {
                                // When the keyboard hides, the resting padding is set at once: the
                                // extra spacing dimension on the content and zero on the bottom
                                // container.
                                binding.contentContainer.setPadding(
                                    0,
                                    0,
                                    0,
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                )
                                binding.bottomContainer.setPadding(0, 0, 0, 0)
                            }
                        }
                    }
                }
            }

            // Reacts to the shared-address save state.
            26 -> {
                (target as SaveSharedAddressActivity).run {
                    t as SaveSharedAddressState?

                    if (t == SaveSharedAddressState.Loading) {
                        // The Loading state finishes the activity straight away.
                        finish()
                    } else if (t is SaveSharedAddressState.ErrorState) {
                        // An error state shows its message in a long toast, and any other state is
                        // ignored.
                        Toast.makeText(this, t.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Shows a short feed toast when the fragment is attached and its activity alive.
            27 -> {
                (target as BaseFeedPostFragment<*>).run {
                    t as String?

                    if (isAdded) {
                        activity?.takeIf { parentActivity ->
                            !parentActivity.isFinishing && !parentActivity.isDestroyed
                        }?.let {
                            Toast.makeText(it, t, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            // Updates feedback ratings from a pair of numbers.
            28 -> {
                (target as FeedbackFragment).run {
                    (t as Pair<Number, Number>).run {
                        FeedbackFragment.run {
                            // Both numbers are cut to Int before the update, so 2.7 becomes 2.
                            feedbackAdapter().updateRating(first.toInt(), second.toInt())
                        }
                    }
                }
            }

            else -> {
                (target as ReviewDisplayFragment).run {
                    // Every kind not handled above lands here, including negative values, so the
                    // target must be a review display fragment.
                    t as Pair<List<UniversalRvData?>, ButtonData?>

                    // Only a parent fragment that implements ReviewsListHost gets the update; any
                    // other parent ignores it.
                    ReviewDisplayFragment.run {
                        (parentFragment as? ReviewsListHost)?.apply {
                            onReviewsUpdated(
                                updatedReviews = t.first.run {
                                    // The safe cast checks only that the value is a List, since
                                    // element types are erased at run time, so null entries are
                                    // passed on unchanged.
                                    this as? List<UniversalRvData>
                                },
                                buttonData = t.second
                            )
                        }
                    }
                }
            }
        }
    }

}
