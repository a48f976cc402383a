/*
 * Runs a deferred action chosen by kind against an untyped target. Each branch casts the target to
 * its expected type. The work ranges from registering a view-inflated callback on a tabs fragment,
 * restoring a zoomed view, scrolling lists and resizing a search background, to removing a map
 * marker. Any unmatched kind invokes a plain function. A kind and target mismatch throws
 * ClassCastException when the runnable executes, not when it is built.
 */
package com.application.zomato.tabbed.fragment

import android.app.Activity
import android.view.ViewGroup
import com.google.android.exoplayer2.source.rtsp.k_2
import com.google.android.gms.maps.model.Marker
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.chatsdk.chatuikit.rv.ChatWindowView as ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.ui.atomiclib.utils.scrollToItemPosition

class DeferredActionRunnable (
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val vh = target as TabsFragment
                // Without a host callback nothing happens; otherwise the host receives a listener
                // bound to this fragment.
                val host = vh.hostCallback
                if (host != null) {
                    vh.activity
                    host.setViewInflatedCallback(ViewInflatedListener(vh))
                }
            }
            1 -> {
                k_2.a(target as k_2)
            }
            2 -> {
                // Rethrows the stored throwable on whatever thread runs this. An OutOfMemoryError
                // becomes a new OutOfMemoryError with an explanatory message and the original as
                // cause, so it stays an Error. Anything else is wrapped in a RuntimeException.
                val e = target as Throwable
                if (e is OutOfMemoryError) {
                    val errorMsg = "Firestore (24.11.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    val oomException = OutOfMemoryError(errorMsg)
                    oomException.initCause(e)
                    throw oomException
                }
                throw RuntimeException("Internal error in Cloud Firestore (24.11.0).", e)
            }
            3 -> {
                val vh = target as ZoomHelper
                // Moves the zoomed view back into its original parent and drops the placeholder
                if (vh.zoomedView != null && vh.zoomedView?.parent != null) {
                    (vh.zoomedView?.parent as ViewGroup).removeView(vh.zoomedView)
                    val parent = vh.originalParent
                    if (parent != null) {
                        val view = vh.zoomedView
                        val index = vh.originalIndex
                        // Reinserts the view at the remembered index, or at 0 when none was
                        // stored, with the saved layout params; the placeholder is removed only
                        // when an original parent exists.
                        parent.addView(view, index?.toInt() ?: 0, vh.originalLayoutParams)
                        vh.originalParent?.removeView(vh.placeholderView)
                    }
                    // State is reset in both branches, so a view that was already detached still
                    // clears the helper.
                    vh.resetState()
                } else {
                    vh.resetState()
                }
            }
            4 -> {
                val vh = target as MenuCustomizationFragment
                val zomatoVideoDataTuple = vh.findIndexedItem()
                if (zomatoVideoDataTuple != null) {
                    vh.getScrollHelper().scrollToPosition(zomatoVideoDataTuple.index)
                }
            }
            5 -> {
                val vh = target as SearchV14Fragment
                val linearLayout = vh.backgroundImage
                if (linearLayout != null) {
                    val layoutParams = linearLayout.layoutParams
                    if (layoutParams != null) {
                        val appBarLayout = vh.appBarLayout
                        var bottom: Int
                        if (appBarLayout == null) {
                            bottom = 0
                        } else {
                            val bottom2 = appBarLayout.getBottom()
                            bottom = bottom2
                        }
                        val searchBar = vh.searchBar
                        var bottom3: Int
                        if (searchBar == null) {
                            bottom3 = 0
                        } else {
                            val bottom4 = searchBar.getBottom()
                            bottom3 = bottom4
                        }
                        // Background height becomes the app bar bottom plus the search bar bottom,
                        // with a missing view counting as 0; for example, 120 and 180 give 300
                        // pixels.
                        layoutParams.height = bottom + bottom3
                    }
                }
                val linearLayout2 = vh.backgroundImage
                if (linearLayout2 != null) {
                    // requestLayout runs whenever the background exists, even if its layout params
                    // were null and the height was left unchanged.
                    linearLayout2.requestLayout()
                }
            }
            6 -> {
                val vh = target as ChatWindow
                // Scrolls only when a scroll was flagged as pending: to the stored position when
                // one exists, otherwise a smooth scrollTo.
                if (vh.isScrollPending) {
                    val n = vh.pendingScrollPosition
                    if (n != null) {
                        vh.scrollToItemPosition(n.toInt())
                    } else {
                        vh.scrollTo(ScrollType.SMOOTH)
                    }
                }
            }
            7 -> {
                val vh = target as DiningMapsFragment
                val activity: Activity? = vh.activity
                // The marker is removed only while the activity is alive, and a null marker is
                // ignored.
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    val marker: Marker? = vh.currentMarker
                    marker?.remove()
                }
            }
            8 -> {
                (target as ZMenuImageView).setCallButtonShown(false)
            }
            9 -> {
                val vh = target as RestaurantActivity
                vh.handlePendingAction()
            }
            else -> {
                // Any unmatched kind treats the target as a no-argument function and discards its
                // result.
                val vh = target as Function0<*>
                vh.invoke()
            }
        }
    }
}
