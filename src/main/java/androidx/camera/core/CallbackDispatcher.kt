/*
 * Implements many unrelated callback interfaces from camera, data transport, media, Firestore,
 * maps and UI libraries in one class. Each override casts the constructor's target to the one type
 * it expects and acts on it, so pairing a target with the wrong callback throws ClassCastException
 * when that callback runs. Only invoke and onClick read kind. The two constructor values are the
 * only state, apart from what the overrides write into their targets.
 */
package androidx.camera.core

import android.database.Cursor
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.mutation.Overlay
import com.google.firebase.firestore.util.Logger
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.perf.config.RemoteConfigManager
import com.library.zomato.chat.ChatInitHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import java.util.Collections

/**
 * Shared callback implementation; [kind] selects the behaviour for callbacks that
 * are used from more than one place.
 */
class CallbackDispatcher(
    @JvmField
    val target: Any?,
    @JvmField
    val kind: Int,
) :
    CallbackToFutureAdapter.Resolver<Void?>,
    SQLiteEventStore.Function<Any?, Any?>,
    ListenerSet.Event<Any?>,
    Supplier<Any?>,
    OnSuccessListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnInfoWindowCloseListener,
    GoogleMap.OnCameraMoveListener,
    ActionClickListener {
    /**
     * Groups the cursor's rows into the map held by target, keyed by the long in column 0, with
     * Metadata built from columns 1 and 2. It reads from the cursor's current position to the end
     * and returns null, so the result exists only in the map.
     */
    override fun apply(obj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val c = cursor.getLong(0)
            // getOrPut creates the set on the first row for a key, and the HashSet drops repeated
            // pairs. For example, rows (7,"a","b"), (7,"a","b") and (7,"c","d") leave two entries
            // under 7.
            map.getOrPut(c) { HashSet() }.add(
                SQLiteEventStore.Metadata(
                    cursor.getString(1), cursor.getString(2),
                ),
            )
        }
        return null
    }

    /**
     * Stores the completer while holding the lock on reader.a, so other code that synchronizes on
     * that object sees it. The returned string only labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        val reader = target as ProcessingImageReader
        synchronized(reader.a) {
            reader.k = completer
            return "ProcessingImageReader-close"
        }
    }

    /** Writes index entries for collection groups until the document budget is used up. */
    override fun get(): Any? {
        val backfiller = target as IndexBackfiller
        val indexManagerSupplier = backfiller.c
        val indexManager = indexManagerSupplier.get()
        val processedCollectionGroups = HashSet<String>()
        val maxDocumentsToProcess = backfiller.e
        var documentsRemaining = maxDocumentsToProcess
        // The loop ends when the budget reaches zero, when f() yields null, or when it yields a
        // group already handled in this call, so no group is processed twice per call.
        while (documentsRemaining > 0) {
            val collectionGroup = indexManager.f()
            if (collectionGroup == null || processedCollectionGroups.contains(collectionGroup)) {
                break
            }
            Logger.a("IndexBackfiller", "Processing collection: %s", collectionGroup)
            val currentIndexManager = indexManagerSupplier.get()
            val localDocumentsView = backfiller.d.get()
            val existingOffset = currentIndexManager.c(collectionGroup)
            val documents = localDocumentsView.a.b(collectionGroup, existingOffset, documentsRemaining)
            // Overlays are requested only for the budget left after the documents. With 50
            // remaining and 30 documents read, up to 20 overlays are requested; with 50 read, none
            // are.
            val overlays: Map<com.google.firebase.firestore.model.h_2, Overlay> =
                if (documentsRemaining - documents.size > 0) {
                    localDocumentsView.c.d(existingOffset.e, documentsRemaining - documents.size, collectionGroup)
                } else {
                    HashMap()
                }
            // Starts at -1, so with no overlays the batch id passed on stays -1. Every overlay
            // counts toward the maximum, but only keys not already loaded are added to documents.
            var largestBatchId = -1
            for (overlay in overlays.values) {
                if (!documents.containsKey(overlay.a())) {
                    val key = overlay.a()
                    documents[key] =
                        if (overlay.c() is com.google.firebase.firestore.model.mutation.k_2) {
                            localDocumentsView.a.a(key)
                        } else {
                            MutableDocument.n(key)
                        }
                }
                largestBatchId = Math.max(largestBatchId, overlay.b())
            }
            localDocumentsView.f(overlays, documents.keys)
            val result = com.google.firebase.firestore.local.e_2.a(
                largestBatchId,
                localDocumentsView.a(documents, overlays, Collections.emptySet()),
            )
            val changedDocuments = result.b
            currentIndexManager.a(changedDocuments)
            // The offset only moves forward: it starts at the stored one and is replaced only by a
            // strictly greater offset from a changed document.
            var latestOffset = existingOffset
            for (entry in changedDocuments) {
                val offset = FieldIndex.IndexOffset.c(entry.value)
                if (offset.compareTo(latestOffset) > 0) {
                    latestOffset = offset
                }
            }
            // Takes the larger of result.a and the stored e, so that part never drops below the
            // saved value.
            val newOffset = com.google.firebase.firestore.model.b_2(
                latestOffset.c,
                latestOffset.d,
                Math.max(result.a, existingOffset.e),
            )
            Logger.a("IndexBackfiller", "Updating offset: %s", newOffset)
            currentIndexManager.g(collectionGroup, newOffset)
            // With a budget of 50, groups changing 30 and then 20 documents end the loop, and the
            // method returns 50.
            documentsRemaining -= changedDocuments.size()
            processedCollectionGroups.add(collectionGroup)
        }
        return maxDocumentsToProcess - documentsRemaining
    }

    override fun onRefresh() {
        (target as HomeListGenericHeaderFragment).getViewModel().onSwipeRefresh()
    }

    /**
     * The two checks are independent. The map-moved notice is sent only when moves are not ignored
     * and the map has loaded, and a null anywhere in the listener chain skips it silently.
     */
    override fun onCameraMove() {
        val fragment = target as LocationMapFragment
        if (!fragment.ignoreCameraMove && fragment.isMapLoaded) {
            fragment.listenerReference?.get()?.getSearchCallback()?.onMapMoved(true)
        }
        // Clears the marker only after the container has a measured width above zero and
        // keepSelectedLocation is off.
        if (fragment.binding.mapContainer.measuredWidth > 0 && !fragment.keepSelectedLocation) {
            fragment.viewmodel.selectedMarker.value = null
        }
    }

    /**
     * Kind 2 passes target as MediaMetadata to onMediaMetadataChanged. Any other kind treats
     * target as an event time and passes it to c0.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val metadata = target as MediaMetadata
                (p1 as Player.b_2).onMediaMetadataChanged(metadata)
            }
            else -> {
                val eventTime = target as com.google.android.exoplayer2.analytics.b_2.a_2
                (p1 as com.google.android.exoplayer2.analytics.b_2).c0(eventTime)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        RemoteConfigManager.a(target as RemoteConfigManager, result as Boolean?)
    }

    /**
     * The view is ignored. Kind 0 accepts a null target and does nothing; kind 1 fails on a null
     * target; any other kind calls onChatClicked.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function0 = target as (() -> Any?)?
                function0?.invoke()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function0 = target as () -> Any?
                function0.invoke()
            }
            else -> (target as ChatInitHelper).onChatClicked()
        }
    }

    override fun onInfoWindowClose(p0: Marker) {
        val fragment = target as CrystalMapFragment
        val markers = fragment.markers
        if (markers != null) {
            // Compares ids with the closed marker's title case-sensitively and uses only the first
            // match.
            val data = markers.firstOrNull { it.getId().equals(p0.title, false) }
            if (data != null) {
                val title = data.infoWindowData?.title?.text
                if (!title.isNullOrBlank()) {
                    data.infoWindowData?.visible = false
                }
            }
        }
        // Runs on every close, even when markers is null or no marker matched.
        fragment.infoWindowDataHolder?.infoWindowData?.visible = false
    }
}
