/*
 * Routes clicks from many unrelated location, feed, restaurant and snippet views through one
 * View.OnClickListener class. Each instance pairs a target object with an integer action type, and
 * onClick picks a branch by that integer, casts the target to the matching view or holder type and
 * calls into it. Most branches forward the target's own data to its listener, some also send a
 * tracking event, and a few change view state directly. The target and the action type must agree,
 * because each branch casts without checking.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import androidx.core.view.isVisible
import com.application.zomato.photocake.cropper.CropperHolder
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonHelpers
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSectionButtonViewHolder
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionType11
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType4Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.ImageTextV2Type33Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ImageTextV2Type47Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.ImageTextV3Type29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ImageTextV3Type22Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.ImageTextV3Type49Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioSnippetType9
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarType1Snippet
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2.TabularSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7
import kotlin.jvm.internal.Ref

// Shared click listener; [actionType] selects how [target] handles the click.
class SnippetClickListener(  val target: Any,   val actionType: Int ) : View.OnClickListener {
    /**
     * Reads only the constructor values and the clicked view. The view is used only for haptic
     * feedback in the feedback section button branch. Every branch uses the unchecked `as` cast,
     * so a target of the wrong type makes the click throw a ClassCastException.
     */
    override fun onClick(v: View) {
        when (actionType) {
            // Passes the snippet's current data to its listener. If no listener is set, the click
            // does nothing.
            ACTION_TYPE_LOCATION_SNIPPET_TYPE_1_CLICK -> (target as LocationSnippetType1).apply {
                listener?.onLocationSnippetType1ContainerClicked(data)
            }
            // The search presenter is reached through a reference held by the fragment, and any
            // null link in that chain skips the selection. The pending location is handed over
            // before the back press pops the screen.
            ACTION_TYPE_LOCATION_ON_SELECT_CLICK -> (target as LocationMapFragment).apply {
                hostReference?.get()?.searchPresenter?.onLocationSelected(pendingLocation)
                activity?.onBackPressed()
            }
            // The tag callbacks run only when they are set. The address identifier is passed
            // through CommonHelpers.nullSafe before it is submitted.
            ACTION_TYPE_LOCATION_TEXT_FIELD_TAG_CLICK -> (target as LocationTextFieldView).apply {
                tagCallbacks?.apply {
                    val sanitizedId = CommonHelpers.nullSafe(address?.identifier)
                    listener.onTagSubmitted(sanitizedId)
                }
                // When the suggestions view is showing, the same click is also forwarded to it
                // with callOnClick.
                if (suggestionsView?.isVisible == true) suggestionsView?.callOnClick()
            }
            // The chat opens only when CropperHolder.communicator is non-null. The chat type comes
            // from the stored "last_chat_type" preference, falling back to "delivery", and the
            // source string is fixed as "home_appbar".
            ACTION_TYPE_CONSUMER_LOCATION_CHAT_CLICK -> (target as ConsumerLocationFragment).apply {
                if (CropperHolder.communicator != null)
                    UnifiedChatHelper.openChat(
                        context,
                        BasePreferencesManager.getString("last_chat_type", "delivery"),
                        "home_appbar",
                        null
                    )
            }
            // Only a screen-tracking event named "location_page" is sent, and only when the
            // adapter's callback is set.
            ACTION_TYPE_LOCATION_SEARCH_ADAPTER_CLICK -> (target as LocationSearchAdapter).apply {
                callback?.onScreenTracked("location_page")
            }
            ACTION_TYPE_RESTAURANT_GALLERY_CLICK -> (target as ZMenuGallery).apply {
                renderGallery()
            }
            // Always selects position 0, whatever was clicked.
            ACTION_TYPE_FEED_SNIPPET_CLICK -> (target as FeedSnippetViewHolder).apply {
                selectPosition(0)
            }
            // The target here is a Kotlin Ref.ObjectRef, not a view. Its element is cast to
            // NitroTooltip at click time, so the tooltip must already be stored in the ref when
            // the click happens.
            ACTION_TYPE_FEEDBACK_TOOLTIP_CLICK -> (target as Ref.ObjectRef<*>).apply {
                (element as NitroTooltip).show()
            }
            // Haptic feedback fires on every click, even when there is no data to send.
            ACTION_TYPE_FEEDBACK_SECTION_BUTTON_CLICK -> (target as FeedbackSectionButtonViewHolder).apply {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                data?.let { listener?.onButtonClicked(it) }
            }
            // Only checks the target's type; nothing else happens.
            ACTION_TYPE_NITRO_RESTAURANT_SNIPPET_CLICK -> target as NitroRestaurantSnippet
            // Delegates to the companion handler on AccordionType11 rather than calling into the
            // instance.
            ACTION_TYPE_ACCORDION_TYPE_11 -> AccordionType11.handleClick(target as AccordionType11)
            // Reports the snippet data to the tracking provider from AtomicInit, when one is
            // installed. Nothing else reacts to the click in this branch.
            ACTION_TYPE_CHECKBOX_TYPE_4_CLICK -> (target as ZCheckboxType4Snippet).apply {
                AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(data)
            }
            // Sends the left button's click action, which may itself be null. This happens only
            // when current data exists.
            ACTION_TYPE_CRYSTAL_SNIPPET_TYPE_2_CLICK -> (target as CrystalSnippetType2Holder).apply {
                currentData?.let { listener?.onCrystalSnippetV2Type2Clicked(it.leftButton?.clickAction) }
            }
            ACTION_TYPE_HEADER_SNIPPET_TYPE_4_CLICK -> (target as HeaderType4Snippet).apply {
                listener?.onHeaderType4Clicked(data)
            }
            ACTION_TYPE_IMAGE_TEXT_TYPE_1 -> (target as ImageTextType1Snippet).apply {
                listener?.onImageTextType1Click(data)
            }
            // The tracking event is sent first, then the listener gets the data together with a
            // RightButtonCallback built around this snippet.
            ACTION_TYPE_IMAGE_TEXT_TYPE_39_RIGHT_TOGGLE_BUTTON_CLICK -> (target as ImageTextType39Snippet).apply {
                c_2.g?.getTrackingProvider()?.trackClick(data?.rightToggleButton)
                listener?.onType39RightButtonClicked(data, ImageTextType39Snippet.RightButtonCallback(this))
            }
            ACTION_TYPE_IMAGE_TEXT_TYPE_V2_1 -> (target as ZV2ImageTextSnippetType1).apply {
                listener?.onImageTextType1V2Click(data)
            }
            ACTION_TYPE_IMAGE_TEXT_TYPE_V2_15_CLICK -> (target as ImageTextV2Type15Snippet).apply {
                listener?.onImageTextType15V2ActionClick(actionData)
            }
            // Skipped entirely when the snippet has no data.
            ACTION_TYPE_IMAGE_TEXT_TYPE_33_CLICK -> (target as ImageTextV2Type33Snippet).apply {
                data?.let { listener?.onImageTextSnippetDataType33Clicked(it) }
            }
            // Tracks the top container, then notifies the listener with the full data. The
            // listener is called even when the data is null.
            ACTION_TYPE_IMAGE_TEXT_TYPE_47_CLICK -> (target as ImageTextV2Type47Snippet).apply {
                c_2.g?.getTrackingProvider()?.trackClick(data?.topContainer)
                listener?.onZV2ImageTextSnippetType47TopContainerClick(data)
            }
            // Only the icon data of the top container is forwarded. It becomes null if the data or
            // the container is missing.
            ACTION_TYPE_IMAGE_TEXT_TYPE_V3_29_CLICK -> (target as ImageTextV3Type29Snippet).apply {
                listener?.onV3ImageTextSnippetType29IconClicked(data?.topContainer?.iconData)
            }
            // Calls the listener method named for type 24, even though this branch handles the V3
            // type 22 snippet.
            ACTION_TYPE_IMAGE_TEXT_SNIPPET_V3_TYPE_22_LEFT_BUTTON_CLICK -> (target as ImageTextV3Type22Snippet).apply {
                data?.let { listener?.onV3ImageTextSnippetType24LeftButtonClick(it) }
            }
            // Flips the checkbox state in place. No listener is called from this branch.
            ACTION_TYPE_IMAGE_TEXT_SNIPPET_V3_TYPE_34_CLICK -> (target as ZV3ImageTextSnippetType34).apply {
                checkBox.isChecked = !checkBox.isChecked
            }
            // Always passes false as the second argument.
            ACTION_TYPE_IMAGE_TEXT_SNIPPET_V3_TYPE_49_CLICK -> (target as ImageTextV3Type49Snippet).apply {
                listener?.onV3ImageTextSnippetType49Clicked(data, false)
            }
            // Like the accordion branch, delegates to a companion handler that receives the
            // target.
            ACTION_TYPE_INFO_RAIL_TYPE_8_CLICK -> InfoRailType8.handleClick(target as InfoRailType8)
            ACTION_TYPE_INSTRUCTIONS_V2 -> (target as InstructionsV2View).apply {
                performAction()
            }
            ACTION_TYPE_RADIO_TYPE_9 -> (target as ZRadioSnippetType9).apply {
                selectOption()
            }
            ACTION_TYPE_SNACKBAR_TYPE_1_CLICK -> (target as SnackbarType1Snippet).apply {
                listener?.onSnackbarActionClicked(data)
            }
            // Both calls read the second entry of the items list and then the second item inside
            // that entry, since getItemAt is given index 1 each time. For example, with items [[a,
            // b], [c, d]] the chosen item is d, and the listener gets d.actionItemData. Because
            // the lookup runs through ?.let chains, a null at any step sends null onward.
            ACTION_TYPE_TABULAR_SNIPPET_TYPE_2_CLICK -> (target as TabularSnippetType2).apply {
                listener?.onSingleImageClicked(
                    data?.items?.let { itemsList ->
                        ListUtils.getItemAt<List<TabularSnippetItem>>(
                            1,
                            itemsList
                        )
                    }
                        ?.let { ListUtils.getItemAt<TabularSnippetItem>(1, it) }
                        ?.actionItemData)

                // Repeats the same index-1 lookup to track the item itself. The listener is
                // notified before this tracking event.
                c_2.g?.getTrackingProvider()?.trackClick(
                    data?.items?.let { itemsList ->
                        ListUtils.getItemAt<List<TabularSnippetItem>>(
                            1,
                            itemsList
                        )
                    }?.let { ListUtils.getItemAt<TabularSnippetItem>(
                        1,
                        it
                    ) }
                )

            }
            else -> (target as ZTicketSnippetType7).apply {
                // This branch catches every action type not matched above, so any value outside 0
                // to 28 treats the target as ZTicketSnippetType7. The listener is called only when
                // a click action is present.
                if (data?.clickAction != null) {
                    listener?.onTicketSnippetType7Click(data?.clickAction)
                }
            }
        }
    }

    /**
     * The action codes run contiguously from 0 to 28, and each code matches exactly one branch in
     * onClick. Adding a case needs a new code here and a new branch placed before the else branch.
     */
    companion object {
        private const val ACTION_TYPE_LOCATION_SNIPPET_TYPE_1_CLICK = 0
        private const val ACTION_TYPE_LOCATION_ON_SELECT_CLICK = 1
        private const val ACTION_TYPE_LOCATION_TEXT_FIELD_TAG_CLICK = 2
        private const val ACTION_TYPE_CONSUMER_LOCATION_CHAT_CLICK = 3
        private const val ACTION_TYPE_LOCATION_SEARCH_ADAPTER_CLICK = 4
        private const val ACTION_TYPE_RESTAURANT_GALLERY_CLICK = 5
        private const val ACTION_TYPE_FEED_SNIPPET_CLICK = 6
        private const val ACTION_TYPE_FEEDBACK_TOOLTIP_CLICK = 7
        private const val ACTION_TYPE_FEEDBACK_SECTION_BUTTON_CLICK = 8
        private const val ACTION_TYPE_NITRO_RESTAURANT_SNIPPET_CLICK = 9
        private const val ACTION_TYPE_ACCORDION_TYPE_11 = 10
        private const val ACTION_TYPE_CHECKBOX_TYPE_4_CLICK = 11
        private const val ACTION_TYPE_CRYSTAL_SNIPPET_TYPE_2_CLICK = 12
        private const val ACTION_TYPE_HEADER_SNIPPET_TYPE_4_CLICK = 13
        private const val ACTION_TYPE_IMAGE_TEXT_TYPE_1 = 14
        private const val ACTION_TYPE_IMAGE_TEXT_TYPE_39_RIGHT_TOGGLE_BUTTON_CLICK = 15
        private const val ACTION_TYPE_IMAGE_TEXT_TYPE_V2_1 = 16
        private const val ACTION_TYPE_IMAGE_TEXT_TYPE_V2_15_CLICK = 17
        private const val ACTION_TYPE_IMAGE_TEXT_TYPE_33_CLICK = 18
        private const val ACTION_TYPE_IMAGE_TEXT_TYPE_47_CLICK = 19
        private const val ACTION_TYPE_IMAGE_TEXT_TYPE_V3_29_CLICK = 20
        private const val ACTION_TYPE_IMAGE_TEXT_SNIPPET_V3_TYPE_22_LEFT_BUTTON_CLICK = 21
        private const val ACTION_TYPE_IMAGE_TEXT_SNIPPET_V3_TYPE_34_CLICK = 22
        private const val ACTION_TYPE_IMAGE_TEXT_SNIPPET_V3_TYPE_49_CLICK = 23
        private const val ACTION_TYPE_INFO_RAIL_TYPE_8_CLICK = 24
        private const val ACTION_TYPE_INSTRUCTIONS_V2 = 25
        private const val ACTION_TYPE_RADIO_TYPE_9 = 26
        private const val ACTION_TYPE_SNACKBAR_TYPE_1_CLICK = 27
        private const val ACTION_TYPE_TABULAR_SNIPPET_TYPE_2_CLICK = 28
    }
}
