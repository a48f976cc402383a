/*
 * Routes clicks from several snippets, view holders and fragments through one listener. The
 * integer code chosen at construction picks a branch. That branch casts payload and target to the
 * two types it expects, then passes the click to a callback, view model, fragment method or map
 * camera. Several branches also report the tap to a tracking provider. Apart from the toggle in
 * the rating-tag branch, which changes the payload object itself, the listener keeps no state
 * between clicks beyond its three constructor values.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.init.AtomicInit
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder

/**
 * Click listener shared by several snippets; [actionType] selects the handler,
 * [payload] and [target] carry the objects that handler works on.
 */
class DispatchClickListener(
    val actionType: Int,
    val payload: Any?,
    val target: Any?,
) : View.OnClickListener {
    /**
     * The clicked view v is never read, and every branch works only from the constructor values.
     * The casts use plain `as`, so a payload or target of the wrong type, or null where a non-null
     * type is expected, throws at click time rather than when the listener is built.
     */
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                val data = payload as CancelOrderTimerData
                val view = target as CancelOrderTimerView
                // If there is no click action, the tap is ignored. Nothing is sent either when the
                // view has no interaction attached.
                data.clickAction?.let {
                    view.interaction?.onCancelOrderTimerSnippetClicked(it)
                }

            }
            1 -> {
                val vh = payload as com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
                val data = target as com.zomato.ui.atomiclib.data.button.ButtonData

                // Only the action type of the button's click action is passed on, and it is null
                // when the button has no click action.
                vh.clickHandler.invoke(data.clickAction?.actionType)

            }
            2 -> {
                val data = payload as com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData?
                val fragment = target as com.library.zomato.ordering.leaderboard.LeaderBoardFragment

                // Both rightButton and its clickAction must be present. The tap is tracked as
                // "tap" first, then resolved against the fragment's activity, and requireActivity
                // throws if the fragment is detached.
                data
                    ?.rightButton
                    ?.clickAction
                    ?.let { clickAction ->
                        UiKitUtils.trackEvent(data.rightButton, "tap", null, null, null)
                        ActionItemResolver.resolve(
                            clickAction,
                            fragment.requireActivity(),
                            flowType = com.zomato.android.zcommons.clickAction.FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }

            }
            3-> {
                val viewHolder=payload as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
                val data=target as com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

                // The bottom button's click action is forwarded as it is, with no check for a
                // missing action.
                viewHolder.interaction?.onBottomButtonClicked(
                    data.bottomButton.clickAction
                )
            }
            4 -> {
                val fragment=payload as com.library.zomato.ordering.menucart.views.CartFullPageFragment
                val data=target as IconData

                // The action goes to the view model first and the tap is tracked second. If
                // cartViewModel is null, the action is skipped but the tap is still tracked.
                fragment.cartViewModel?.handleActionItem(data.clickAction, null)
                UiKitUtils.trackEvent(data, "tap", null, null, null)

            }
            5 -> {
                val fragment = payload as com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
                val data = target as com.zomato.ui.atomiclib.data.button.ButtonData

                fragment.handleButtonClick(
                    data
                )

            }
            6 -> {
                val ibdi=payload as com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
                val snippet=target as com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet


                // TO_BE_UPLOADED triggers an upload. LOCATION and TO_BE_DOWNLOADED trigger a
                // download. Every other state makes the tap a no-op.
                when(ibdi.imageNetworkState) {
                    ImageNetworkState.TO_BE_UPLOADED -> {
                        snippet.interaction?.onUploadClicked(ibdi)
                    }
                    ImageNetworkState.LOCATION, ImageNetworkState.TO_BE_DOWNLOADED -> {
                        snippet.interaction?.onDownloadClicked(ibdi)
                    }
                    else -> {}
                }

            }
            7 -> {
                val data = payload as com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
                val viewHolder = target as com.zomato.crystal.view.snippets.viewholder.RatingTagViewHolder

                // Toggles the selection, treating null as unselected: null becomes true, true
                // becomes false and false becomes true.
                data.isSelected = !(data.isSelected ?: false)
                // The listener is told after the toggle. The new state then goes to the view
                // holder, with a missing rating reported as 0.
                viewHolder.listener?.onRatingTagClicked()

                val isSelected = data.isSelected ?: false
                val rating = data.rating ?: 0
                viewHolder.onRatingTagSelectionChanged(rating,isSelected)

            }
            8 -> {
                val marker = payload as com.zomato.library.locations.address.v2.views.LocationMapFragment.MarkerHolder
                val fragment = target as com.zomato.library.locations.address.v2.views.LocationMapFragment

                // Pans the map to the marker's coordinates over a 300 ms animation, and does
                // nothing when the position or coordinates are missing.
                marker.position?.coordinates?.let {
                    val latLng = it.toLatLng()
                    fragment.map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng), 300, null)
                }

            }
            9 -> {
                val snippet = payload as com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29
                val interaction = target as com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29.Interaction?

                androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()
                    ?.let { tracker ->
                        val endButtonData = snippet?.data?.bottomContainer?.endButtonData
                        tracker.trackClick(
                            endButtonData,
                        )
                    }
                // The end button is tracked first. Its click action, which may be null, then goes
                // to the interaction if one is present.
                interaction?.onType29ButtonClicked(snippet?.data?.bottomContainer?.endButtonData?.clickAction)

            }
            10 -> {
                val snippet = payload as com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextSnippetType66
                val data = target as com.zomato.ui.atomiclib.data.button.ButtonData
                snippet.javaClass;

            }
            11 -> {
                val item = payload as com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
                val type = target as com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17


                // The item is tracked before the snippet's interaction receives it, and tracking
                // is skipped when no provider holder or tracking provider is available.
                AtomicInit.providerHolder
                    ?.getTrackingProvider()
                    ?.let { tracker ->
                        tracker.trackClick(
                            item
                        )
                    }

                type.interaction?.onTextSnippetType17ItemClicked(item)

            }
            else -> {
                // Any code not matched above lands here, including negative codes. In this branch
                // the payload is the nullable callback and the target is the clicked item.
                val interaction = payload as ImageHeaderViewHolder.Interaction?
                val item = target as ImageHeaderItem

                interaction?.let {
                    it.onItemClicked(item)
                }

            }

        }
    }
}
