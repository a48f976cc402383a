/*
 * A single View.OnClickListener that picks its behaviour from an integer clickType. The untyped
 * target and payload are cast to whatever that branch expects, so a caller must pair each
 * clickType with matching objects, or the click throws a ClassCastException. Several branches
 * report the click to the provider from c_2.g?.getTrackingProvider() before handing off to a
 * listener, fragment or action handler. Any clickType outside 0 to 12 goes to the ticket snippet
 * branch.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton

import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.FragmentActivity

import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.TrackingEvent
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.CartButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.library.locations.address.v2.views.LocationSearchHolder
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6

/**
 * target and payload carry no type; each branch casts them unchecked, so their meaning depends on
 * clickType alone.
 */
class FaqClickListener(val clickType: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // This is a non-null cast, so a null target throws here; a null payload just gives
                // a null title.
                val expandCollapseButton = target as ImageButton
                val faqTitle = payload as CharSequence?
                expandCollapseButton.callOnClick()
                // The whole map, name included, is passed as the event's properties.
                val eventMap = hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.PrintFAQClicked,
                    "title" to faqTitle
                )
                // Any exception from building or sending the event is logged through
                // exceptionLogger when one is set, and it does not leave onClick.
                try {
                    val eventName = eventMap["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.trackEvent(TrackingEvent(eventName as String, eventMap))
                    }
                } catch (e: Exception) {
                    AnalyticsInitializer.exceptionLogger?.logAndPrintException(e)
                }
            }
            1 -> {
                // The listener is only read here, not invoked.
                val listener = (target as CrystalViewHolder).listener
            }
            // The keyboard is hidden only once the fragment has a view; the button supplies the
            // context.
            2 -> {
                val data = target as InstructionsFragment
                val button = payload as ZUKButton
                val view = data.view
                if (view != null) {
                    CommonsViewHelper.hideKeyboard(button.context, view)
                }
            }
            3 -> {
                val data = target as CartButtonViewHolder
                val buttonData = payload as ButtonData
                data.listener?.onButtonClick(buttonData)
            }
            // The popup is shown only when the credits data carries a popupObject; otherwise the
            // click does nothing.
            4 -> {
                val cartCredits = target as CartCreditsVH
                val rvData = payload as CartCreditsData
                val popupType = rvData.popupObject
                if (popupType == null) {
                    // no-op
                } else {
                    cartCredits.popupListener.showPopup(popupType)
                }
            }
            5 -> {
                val dataCartPersonalDetail = target as CartUserInfoData
                val viewHolderCartPersonalDetail = payload as CartPersonalDetailsViewHolder
                // Tracking is skipped when no provider is returned, but the right button's click
                // action is still handled.
                val tracker = c_2.g?.getTrackingProvider()
                if (tracker != null) {
                    tracker.trackClick(dataCartPersonalDetail.rightButton)
                }
                viewHolderCartPersonalDetail.handleClickAction(dataCartPersonalDetail.rightButton?.clickAction)
            }
            6 -> {
                var fragment: ZStoryFragmentType4? = target as ZStoryFragmentType4
                val zStoryType4Data: ZStoryType4Data? = payload as ZStoryType4Data
                // FLAG_IGNORE_GLOBAL_SETTING makes the haptic feedback fire even if the user
                // turned haptics off in system settings.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                val tracker = c_2.g?.getTrackingProvider()
                if (tracker != null) {
                    // The tracked share icon comes from the fragment's own data, while the action
                    // below uses the payload's icon. Tracking also runs for a fragment that is not
                    // attached.
                    tracker.trackClick(
                        fragment?.storyType4Data?.rightIconsContainer?.shareIcon)
                }
                // A detached fragment is dropped, so the share action only runs for an attached
                // fragment whose activity is neither finishing nor destroyed.
                if (!(fragment != null && fragment.isAdded())) {
                    fragment = null
                }
                if (fragment != null) {
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        c_2.g?.handleAction(
                            activity, zStoryType4Data?.rightIconsContainer?.shareIcon?.clickAction)
                    }
                }
            }
            7 -> {
                // The icon's click action is handed to the feedback fragment itself.
                val dataButton = target as MessageFeedbackFragment
                val buttonData = payload as IconData
                dataButton.onClickAction(buttonData.clickAction)
            }
            8 -> {
                val dataLocationSearchHolder = target as LocationSearchHolder
                val viewHolderLocationSearch = payload as LocationSearchViewData
                // Nothing happens when the holder has no listener.
                dataLocationSearchHolder.listener?.onLocationSelected(viewHolderLocationSearch)
            }
            9 -> {
                val dataCarouselGalleryItemHolder = target as CarouselGalleryItemHolder
                val viewHolderCarouselGallery = payload as ZCarouselGalleryRvDataItem
                dataCarouselGalleryItemHolder.listener?.onCarouselGalleryItemClicked(
                    viewHolderCarouselGallery)
            }
            10 -> {
                // A null callback makes this a no-op, but the payload cast below still runs and
                // throws if the payload is missing.
                val clickCallback = target as ZV2ImageTextSnippetType41.ClickListener?
                val clickRouter2 = payload as ZV2ImageTextSnippetType41
                clickCallback?.onZV2ImageTextSnippetType41ButtonClicked(
                    clickRouter2.data?.button)
            }
            11 -> {
                val data = target as ButtonData
                val clickRouter47 = payload as ZV2ImageTextSnippetType47
                // The button itself is tracked, while the listener receives the snippet's item
                // rather than the button.
                val tracker = c_2.g?.getTrackingProvider()
                if (tracker != null) {
                    tracker.trackClick(data)
                }
                clickRouter47.listener?.onZV2ImageTextSnippetType47BottomButtonClick(
                    clickRouter47.item)
            }
            12 -> {
                val data = target as IconData
                val textSnippetType3VH = payload as TextSnippetType3
                // When the icon disables click tracking, only the report is skipped; the listener
                // is still called, with a callback that wraps the view holder.
                if (!data.disableClickTracking()) {
                    val tracker2 = c_2.g?.getTrackingProvider()
                    if (tracker2 != null) {
                        tracker2.trackClick(data)
                    }
                }
                textSnippetType3VH.listener?.onTextSnippetType3RightIconClick(
                    data.clickAction,
                    TextSnippetType3.RightIconCallback(textSnippetType3VH)
                )
            }
            else -> {
                // Catches every other clickType, negative or above 12; a null listener makes it a
                // no-op.
                val viewHolderTicketSnippetType6 = target as ZTicketSnippetType6.ClickListener?
                val dataTicketSnippetType6 = payload as ZTicketSnippetType6
                viewHolderTicketSnippetType6?.onTicketSnippetType6Clicked(
                    dataTicketSnippetType6.ticketData)
            }
        }
    }
}
