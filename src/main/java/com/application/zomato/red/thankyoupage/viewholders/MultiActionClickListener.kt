/*
 * Routes one click to one of many screen-specific handlers, chosen by the integer actionKind fixed
 * at construction. Each branch casts target and payload to the types it expects, so a listener
 * built with a mismatched pair fails with a cast exception on click, not when it is created. Most
 * branches forward to a callback, listener or view model held by the target, sometimes after a
 * tracking event. A few do the work inline: copying text to the clipboard, sending an
 * address-share event, or building an invisible mirrored copy of story views before resolving a
 * screenshot action. Nothing changes between clicks except what the handlers themselves change.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.n2
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionSnippet
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CartRootViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.tracking.SearchTracker
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.MirrorView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.experiences.TopContainer
import com.zomato.library.locations.address.ui.AddressListHolder
import com.zomato.library.locations.address.ui.AddressSelectionCallback
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ParagraphItemVM
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ParagraphVR
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.ButtonSnippet
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Click listener shared by several screens; [actionKind] selects which handler runs
 * with [target] and [payload].
 */
class MultiActionClickListener(
    val actionKind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Dispatch is by the exact value of actionKind. Values 0 to 11 and 13 to 16 have their own
     * branches, and any value without one reaches the else branch, which expects the retry bottom
     * sheet pair.
     */
    override fun onClick(view: View) {
        when (actionKind) {
            0 -> {
                // Tracking and navigation are independent. Tracking fires only when the action
                // button is also a TrackableData, so a trackable button with no deeplink still
                // records the tap. A deeplink with no page view opens nothing.
                val target = target as GoldThankYouContentRenderer.Data
                val payload = payload as GoldThankYouActionHandler
                (target.goldThankYouModel.actionButton as? TrackableData)?.let {
                    UiKitUtils.trackingProvider.trackEvent(it, "tap")
                }
                // The deeplink is opened through the handler's page view, so opening is skipped
                // when that view is null.
                target.goldThankYouModel.actionButton?.deeplink?.let {
                    payload.pageView?.openDeeplink(it)
                }
            }
            1 -> {
                val target = target as CartDeliveryInstructionSnippet
                // The payload may be null and is passed to the callback unchanged.
                val payload = payload as CartDeliveryInstructionData?
                val clickCallback = target.interaction
                // A snippet with no interaction callback ignores the click.
                if (clickCallback != null) {
                    clickCallback.onCartDeliveryInstructionSnippetClicked(payload)
                }
            }
            2 -> {
                val target = target as MenuFab.MenuFabData2
                // A null tooltip config is allowed and forwarded as is to the fab data.
                val payload = payload as ToolTipConfigData?
                target.handleToolTipClick(payload)
            }
            3 -> {
                val target = target as CartRootViewHolder
                // The payload here is the root LinearLayout itself, not a data object, and it is
                // handed back to the view holder.
                val payload = payload as LinearLayout
                target.onRootLayoutClicked(payload)
            }
            4 -> {
                val target = target as CartHeaderViewHolder
                val payload = payload as CartHeaderData
                // Only the header's click action is forwarded, not the whole header data.
                target.onClickAction(payload.clickAction)
            }
            5 -> {
                val target = target as TagData
                val payload = payload as SearchV14Fragment
                val clickAction = target.clickAction
                // Only a tag whose action type equals scroll_to_top does anything. A null click
                // action or action type makes the safe-call chain compare false, so other tags are
                // ignored.
                if (clickAction?.actionType?.equals("scroll_to_top") == true) {
                    // Tracking runs first, with the fragment's adapter and list container. Then
                    // the status tag is hidden, a runnable is posted to the list container so it
                    // runs after the current message, and the app bar is expanded.
                    SearchTracker.trackTagClicked(target, payload.universalAdapter, payload.toroContainer)
                    payload.statusTag?.visibility = View.GONE
                    payload.toroContainer?.post(n2(payload, 14))
                    payload.appBarLayout?.setExpanded(true)
                }
            }
            6 -> {
                val target = target as ReferralScratchCardDetailActivity
                val payload = payload as ScratchCardCopyContainer
                // Text exists only when the copy icon's click action carries CopyToClipboardData.
                // Any null along the chain leaves text null, which TextUtils.isEmpty counts as
                // empty, so nothing is copied.
                val text = (payload.copyIcon?.clickAction?.actionData as? CopyToClipboardData)?.text
                // The toast string is resolved before the emptiness check, whether or not anything
                // gets copied.
                val toastText = ResourceUtils.getString(R.string.order_copied)

                if (target != null && !TextUtils.isEmpty(text)) {
                    val clipboard = target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label is fixed; only the copied text varies.
                    clipboard.setPrimaryClip(ClipData.newPlainText("CopiedTextLabel", text))

                    // The toast appears only after a copy, and only when the string resource is
                    // non-empty.
                    if (!TextUtils.isEmpty(toastText)) {
                        Toast.makeText(target, toastText, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            7 -> {
                val target = target as ZStoryFragmentType2
                val payload = payload as ZStoryType2Data?
                val activity = target.activity ?: return
                // A finishing or destroyed activity also skips the whole branch, so no views are
                // built on a dying window.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The bottom container click is tracked only when a tracking provider is
                    // available, and the safe call passes null if the payload is null.
                    c_2.g?.getTrackingProvider()?.let {
                        it.trackClick(payload?.bottomContainer)
                    }
                    // Screenshot actions get an extra preparation step before the click action is
                    // resolved. Every other action type goes through a snippet interaction
                    // provider instead.
                    if (payload!!.bottomContainer.clickAction?.actionType == "screenshot") {
                        (payload.bottomContainer.clickAction?.actionData as? ScreenshotActionData)?.let { data ->
                            // Invisible copy of the story views, attached so the screenshot can capture it
                            data.view = WeakReference(
                                (if (target.isAdded && target.activity?.isFinishing?.not() == true && target.activity?.isDestroyed?.not() == true) target.activity else null)?.let { activity ->
                                    FrameLayout(activity).apply {
                                        // The frame is as wide as its parent and as tall as its content.
                                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        // Header, body, footer and bottom mirrors stack in this
                                        // vertical column. The top mirror sits directly in the
                                        // frame.
                                        val contentLayout = LinearLayout(activity).apply {
                                            orientation = LinearLayout.VERTICAL
                                            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                // The column is centred vertically inside the frame.
                                                gravity = Gravity.CENTER_VERTICAL
                                            }
                                            // Narrower children such as the wrap-width header and footer
                                            // are centred.
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }
                                        removeAllViews()
                                        contentLayout.removeAllViews()
                                        // The top mirror is added to the frame before the column.
                                        // A FrameLayout draws children in the order they were
                                        // added, so it ends up behind the column.
                                        target.topView?.let {
                                            addView(MirrorView(it.context, it).apply {
                                                layoutParams =
                                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                            })
                                        }
                                        // Header mirror: wrap width, a fixed height from size_40,
                                        // extra top spacing and base spacing on both sides.
                                        target.headerView?.let {
                                            contentLayout.addView(MirrorView(it.context, it).apply {
                                                layoutParams =
                                                    LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        target.resources.getDimensionPixelSize(
                                                            R.dimen.size_40
                                                        )
                                                    ).apply {
                                                        topMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_extra
                                                            )
                                                        leftMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                        }
                                        // Body mirror: full width, wrap height, the same extra top
                                        // spacing and base side spacing as the header.
                                        target.bodyView?.let {
                                            contentLayout.addView(MirrorView(it.context, it).apply {
                                                layoutParams =
                                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                        topMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_extra
                                                            )
                                                        leftMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                        }
                                        // Footer mirror: wrap width, centred by the column's
                                        // horizontal gravity, with the larger loose top spacing.
                                        target.footerView?.let {
                                            contentLayout.addView(MirrorView(it.context, it).apply {
                                                layoutParams =
                                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                        topMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_loose
                                                            )
                                                        leftMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                        }
                                        // Bottom mirror: full width, and the only mirror with a
                                        // bottom margin, so the column ends with base spacing.
                                        // Each mirror is skipped when its source view is null, so
                                        // the column holds only the parts that exist, always in
                                        // this order.
                                        target.bottomView?.let {
                                            contentLayout.addView(MirrorView(it.context, it).apply {
                                                layoutParams =
                                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                        topMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_loose
                                                            )
                                                        leftMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        bottomMargin =
                                                            target.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            })
                                        }
                                        // The column is added last, so it draws above the top
                                        // mirror.
                                        addView(contentLayout)
                                        // With zero alpha the copy is invisible on screen, but it
                                        // still takes part in layout once attached.
                                        alpha = 0.0f
                                        // The copy is attached to the fragment's parent container.
                                        // If that container is null, the frame is still built and
                                        // referenced but never attached.
                                        target.parentContainer?.addView(this)
                                    }
                                }
                            )
                            // The share flag is set even when the weak reference holds null
                            // because the fragment or activity check failed.
                            data.shouldShare = true
                        }
                        // The action is resolved only after the screenshot data has been filled
                        // in, so whatever handles it can read the view and the share flag.
                        target.resolveClickAction(
                            payload.bottomContainer.clickAction,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            null
                        )
                    } else {
                        // The provider is keyed by the fragment's source id and a fixed
                        // interaction source string. requireActivity throws if the fragment is
                        // detached, but the earlier activity check has already returned in that
                        // case.
                        val provider = CommonsSnippetInteractionProvider(
                            target.sourceId,
                            target.requireActivity(),
                            "key_interaction_source_story_type_2"
                        )
                        // The safe call on bottomContainer passes null through when there is no
                        // container or action.
                        provider.resolveActionItem(payload.bottomContainer?.clickAction)
                    }
                }
            }
            8 -> {
                val target = target as CrystalFragmentV3
                // A null header does nothing; a non-null one goes to the fragment's order switcher
                // handler.
                val payload = payload as HeaderData?
                payload?.let { target.onOrderSwitcherClicked(it) }
            }
            9 -> {
                val target = target as ExperiencePageFragment
                val payload = payload as TopContainer
                // The handler is called on the class, not the fragment instance. It receives only
                // the info container's click action and the fragment's activity, which may be null
                // if the fragment is detached.
                ExperiencePageFragment.handleActionItemClick(
                    payload.infoContainer?.clickAction,
                    target.activity
                )
            }
            10 -> {
                val target = target as AddressViewHolder
                val payload = payload as AddressListHolder.AddressActionsListener?
                val addressItem = target.item ?: return
                // The listener must be a UserAddressesActivity. Any other implementation, or a
                // null listener, fails here with an exception, because the cast target is
                // non-null.
                val activity = payload as UserAddressesActivity
                val addressId = addressItem.userAddress.id
                // The id is converted to a string only for the event's entity id; shareAddress
                // takes the original value.
                val addressIdString = addressId.toString()
                val source = LocationSearchSource.ADDRESS_BOOK.source
                // The event name, the current location session id, the address id and the
                // address-book source are set before build, so the sent event carries all four.
                val event = ZConsumerTracker.eventBuilder()
                event.eventName = "ShareAddressTapped"
                event.sessionId = LocationSessionHandler.getSessionId()
                event.entityId = addressIdString
                event.source = source
                // The event is sent before sharing starts, so it is recorded even if the share
                // flow goes no further.
                Jumbo.sendEvent(event.build())
                // The callback is built with the same activity and address id that are passed to
                // shareAddress.
                activity.addressLauncher.shareAddress(
                    addressId,
                    AddressSelectionCallback(activity, addressId)
                )
            }
            11 -> {
                val target = target as ParagraphItemVM
                val payload = payload as ParagraphVR?
                val clickAction = target.paragraphData?.clickAction
                // The click needs both a click action and a renderer. With either one missing, the
                // click is dropped.
                if (clickAction != null && payload != null) {
                    payload.handleParagraphClick(clickAction)
                }
            }
            13 -> {
                val target = target as ButtonSnippet
                val payload = payload as ActionItemData
                // A button snippet with no listener ignores the click, and the whole action item
                // is passed on, not only its click action.
                target.buttonListener?.handleButtonClickInteraction(payload)
            }
            14 -> {
                val target = target as ZResCardBaseHelper.ZResCardViewHolder
                val payload = payload as ButtonData
                val interactionListener = target.interaction
                // Only an interaction that also implements ActionItemClickListener receives the
                // button's click action. Any other interaction type gets nothing.
                if (interactionListener is ActionItemClickListener) {
                    interactionListener.onActionItem2Clicked(payload.clickAction)
                }
            }
            15 -> {
                val target = target as CircularViewSwitcherViewImpl
                val payload = payload as ResBottomContainer
                // Only the container's click action is fired, with null as the second argument,
                // and nothing happens when the view has no action listener.
                target.actionListener?.fireAction(payload.clickAction, null)
            }
            16 -> {
                val target = target as SectionHeaderViewHolder
                val payload = payload as SectionHeaderVR.Data
                // The whole section header data goes to the bottom button listener, so that
                // listener decides what the button does.
                target.bottomButtonListener?.onBottomButtonClicked(payload)
            }
            else -> {
                // The sheet's view model handles the first bottom button's click action. A null
                // container or button still calls it, with a null action. A null view model means
                // no call at all.
                val target = target as RetryV2BottomSheetFragment
                val payload = payload as RetrySheetBottomContainer?
                target.viewModel?.handleClickAction(payload?.bottomButton1?.clickAction)
            }
        }
    }
}
