/*
 * Routes callbacks from several unrelated APIs (a nested scroll listener, an event-store cursor
 * function, a player listener event and two map listeners) to one wrapped target. Each method
 * casts that target to the type it needs. The adapter holds no state beyond the target, and it
 * casts again on every call. A target of the wrong type therefore fails with ClassCastException
 * only when that particular callback fires.
 */
package androidx.camera.core

import android.database.Cursor
import android.view.View
import androidx.core.widget.NestedScrollView
import com.application.zomato.R
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalMapFragmentV3
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.sushilib.organisms.stacks.ScrollableStack

/**
 * Shared callback implementation; the wrapped target decides which callback is in use.
 */
class CallbackAdapter(@JvmField val target: Any?) :
    ImageCapture.h_2.b_2,
    SQLiteEventStore.Function<Cursor, Any?>,
    ListenerSet.Event<Player.b_2>,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnCameraMoveStartedListener,
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Scroll offsets are dropped here; only the target stack and the scrolling view are passed
        // on.
        ScrollableStack.handleScrollChange(target as ScrollableStack, v)
    }

    override fun apply(cursor: Cursor): Any? {
        val eventStore = target as SQLiteEventStore
        // Walks every row once, reading the count from column 0 and the log source from column 1.
        // An empty cursor records nothing, and the function always returns null.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            eventStore.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    override fun invoke(listener: Player.b_2) {
        val playbackInfo = target as k1
        // Each notified listener receives the value read from the target's e field at the moment
        // it is invoked.
        listener.onPlaybackStateChanged(playbackInfo.e)
    }

    override fun onCameraMoveStarted(reason: Int) {
        val fragment = target as LocationMapFragment

        // 1: the camera was moved by a user gesture
        if (reason == 1) {
            // Fails fast while the view model is still uninitialised.
            fragment.viewmodel
            val builder = ZConsumerTracker.eventBuilder()
            builder.eventName = "LocationMapScreenPinMovedByUser"
            builder.sessionId = LocationSessionHandler.getSessionId()
            Jumbo.logEvent(builder.build())
        }

        // Passing null matches every entry, so both handlers lose all queued callbacks and
        // messages, not only those for one token; the selected marker is then cleared.
        fragment.callbackHandler.removeCallbacksAndMessages(null)
        fragment.delayedHandler.removeCallbacksAndMessages(null)
        fragment.viewmodel.selectedMarker.value = null
        // The host reference and its presenter are looked up again on each use, so any of these
        // calls is skipped on its own when either is null.
        fragment.hostReference?.get()?.searchPresenter?.setMapMoving(true)

        fragment.binding.pinInfoView.visibility = View.GONE
        // The pin info view always hides on a move; the footer and its button hide only when
        // hideExtrasWhileMoving is set.
        if (fragment.hideExtrasWhileMoving) {
            fragment.binding.footerContainer.visibility = View.GONE
            fragment.binding.footerButton.visibility = View.GONE
        }
        fragment.binding.mapPin.onMoveStarted()

        fragment.hostReference?.get()?.searchPresenter?.setActionEnabled(false)
        fragment.hostReference?.get()?.searchPresenter?.let { controller ->
            val text = ResourceUtils.getString(R.string.fetching_pin_location)
            controller.showPinLocationTitle(text)
        }

        // Cleared last, after the UI already reflects the move.
        fragment.isPinSettled = false
    }

    override fun onMapLoaded() {
        val fragment = target as CrystalMapFragmentV3
        // Nothing happens when no listener is set.
        fragment.mapLoadedListener?.onMapLoaded()
    }
}
