/*
 * A Runnable that runs one of fourteen unrelated deferred actions, chosen by caseId: camera
 * surface, cart, Firestore credential, messaging token, performance gauge, list-animation and
 * several view updates. Each case casts target and argument to the types that case expects. So the
 * creator must pair an id with matching objects, or run throws ClassCastException before the case
 * does anything. Cases 9 and 11 swap the roles, with the data in target and the receiver in
 * argument. Any id outside 0 to 13 falls to the last branch, which expects an Image and a
 * ByteBuffer.
 */
package androidx.camera.core

import android.media.Image
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.menucart.rv.viewholders.MenuDishType38ViewHolder
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationData
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeAddAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldCounterHelper
import io.grpc.ManagedChannel
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * All three values are fixed at construction and read only when run is called, so state they point
 * to, such as the BooleanRef in case 8, is read as it stands at run time.
 */
class x1(public final val caseId: Int, public final val target: Any?, public final val argument: Any?) : Runnable {

    override fun run() {
        when (caseId) {

            // SurfaceRequest listener, case id 0
            0 -> {
                val listener = target as SurfaceRequest.g_2
                val info = argument as SurfaceRequest.f_2

                (listener as androidx.camera.view.r).a(info)
            }


            // ResMenuCartActivity, Case id 1
            1 -> {
                val thisObj = target as ResMenuCartActivity
                val list = argument as List<*>
                // The cart is reset before the new list is set, so setCartItems runs against the
                // reset state.
                thisObj.resetCartState()
                thisObj.setCartItems(list)
            }

            // FirestoreClient credential change, case id 2
            2 -> {
                val thisObj = target as com.google.firebase.firestore.core.h_2
                val user = argument as com.google.firebase.firestore.auth.d_2
                // The assertion fails before f is read at the next steps, so a credential change
                // that arrives too early stops here.
                Assert.b(thisObj.f != null, "SyncEngine not yet initialized")
                Logger.a("FirestoreClient", "Credential changed. Current user: %s", user.a)
                val syncEngine = thisObj.f
                // The comparison must run before m is overwritten, since after the assignment it
                // would always find the values equal.
                val userChanged = !syncEngine.m.equals(user)

                syncEngine.m = user

                if (userChanged) {
                    // Pending write callbacks of the previous user are cancelled.
                    val pendingWritesCallbacks = syncEngine.k
                    val entrySetIterator = pendingWritesCallbacks.entries.iterator()
                    while (entrySetIterator.hasNext()) {
                        val entry = entrySetIterator.next()

                        // Each map value is cast without a check to a list of completion sources.
                        val entryList = entry.value as List<TaskCompletionSource<*>>
                        val taskCompletionSourceIterator = entryList.iterator()
                        while (taskCompletionSourceIterator.hasNext()) {
                            val taskCompletionSource = taskCompletionSourceIterator.next()
                            taskCompletionSource.setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.Code.CANCELLED
                                )
                            )
                        }
                    }
                    // The map is cleared only after every source has been failed, so each waiting
                    // task gets the CANCELLED error once.
                    pendingWritesCallbacks.clear()
                    val localStore = syncEngine.a_5

                    // Keys touched by the mutation batches before and after the user switch.
                    var previouslyAffectedDocuments = com.google.firebase.firestore.model.h_2.c

                    // Re-initialize the local store for the new user.
                    val batchesBefore = localStore.c.j()
                    localStore.c(user)

                    // The index manager task is passed to localStore.a.k before the mutation queue
                    // task.
                    localStore.a.k(
                        "Start IndexManager",
                        androidx.activity.l_2(
                            localStore,
                            7
                        )
                    )
                    localStore.a.k("Start MutationQueue", i1(localStore, 5))
                    val batchesAfter = localStore.c.j()

                    for (batch in listOf(batchesBefore, batchesAfter)) {
                        for (mutationBatch in batch) {
                            for (mutation in mutationBatch.d) {
                                // b returns a value that replaces the variable, so keys from every
                                // mutation of both snapshots build up in one result.
                                previouslyAffectedDocuments = previouslyAffectedDocuments.b(mutation.a)
                            }
                        }
                    }
                    syncEngine.h(localStore.f.b(previouslyAffectedDocuments), null)
                }

                val remoteStore = syncEngine.b
                // This check sits outside the user-change branch, so streams restart on any
                // credential event while f is true.
                if (remoteStore.f) {
                    // Restart the network streams so that they use the new credential.
                    Logger.a("RemoteStore", "Restarting streams for new credential.")
                    remoteStore.d()
                }
            }

            // Firestore channel, case id 3
            3 -> {
                val onConnected = target as com.google.firebase.firestore.remote.n
                val channel = argument as ManagedChannel
                onConnected.a(channel)
            }

            // FirebaseMessaging token, case id 4
            4 -> {
                val thisObj = target as FirebaseMessaging
                val taskCompletionSource = argument as TaskCompletionSource<Any?>

                try {
                    // a() runs on whatever thread runs this Runnable; only Exception subclasses
                    // are caught and passed to the task.
                    taskCompletionSource.setResult(thisObj.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            // Firebase performance gauges, case id 5
            5 -> {
                val thisObj = target as com.google.firebase.perf.session.gauges.a_2
                val time = argument as Timer
                // A null reading is skipped, so the list a only receives non-null readings.
                val reading: com.google.firebase.perf.v1.d_2? = thisObj.b(time)
                reading?.let {
                    thisObj.a.add(it)
                }
            }

            // Menu dish description, case id 6
            6 -> {
                val thisObj = target as MenuDishType38ViewHolder
                val data = argument as ImageTextSnippetDataType38

                val outerRect = thisObj.descContainer
                val totalHeight = outerRect.bottom - outerRect.top
                // For example, a 130 px container with a 40 px line height gives 3.25, rounded to
                // 3, and a maxDescriptionLines of 2 clamps it to 2. A 10 px container gives 0,
                // which becomes null and falls back to 1 line.
                var linesCount: Int? = (totalHeight.toFloat() / thisObj.dishDesc.lineHeight).roundToInt()
                if (linesCount!! <= 0) {
                    linesCount = null
                }
                val clampedLines = minOf(linesCount ?: 1, thisObj.maxDescriptionLines)

                val dishDesc = data.subtitle4Data
                val screenWidth = ViewUtils.getDeviceWidth()
                // Screen width minus the text view's own width: 1080 minus 700 gives 380.
                val availableWidth = screenWidth - thisObj.dishDesc.width

                thisObj.dishDesc.setLines(clampedLines)
                // A missing subtitle is passed as an empty string.
                thisObj.dishDesc.setTruncatedText(dishDesc?.text ?: "", clampedLines, availableWidth)
            }

            // EDVFragment review button, case id 7
            7 -> {
                val thisObj = target as EDVFragment
                val text = argument as String?
                if (thisObj.isAdded) {
                    val addressTextViewVal = thisObj.reviewButton
                    addressTextViewVal.text = text
                    val visibility: Int
                    // Null or blank text uses GONE, so the button takes no space; the text is
                    // still assigned first.
                    if (text != null && !text.isBlank()) {
                        visibility = View.VISIBLE
                    } else visibility = View.GONE
                    addressTextViewVal.visibility = visibility
                }
            }

            // FullPageAnimationActivity, case id 8
            8 -> {
                val thisObj = target as FullPageAnimationActivity
                val shouldTimeout = argument as Ref.BooleanRef

                val pageAnimationData: FullPageAnimationData? = thisObj.animationData
                if (pageAnimationData != null) {
                    // Dismiss actions run in list order; a null data object or list skips straight
                    // to the timeout check.
                    val actionList: List<ActionItemData>? = pageAnimationData.dismissActionList
                    if (actionList != null) {
                        val actionIterator = actionList.iterator()

                        while (actionIterator.hasNext()) {
                            val action: ActionItemData = actionIterator.next()
                            thisObj.handleActionItem(action)
                        }
                    }
                }
                // The flag is read here, after the actions, so a change made after this Runnable
                // was created still counts.
                if (shouldTimeout.element) {
                    thisObj.onAnimationTimeout()
                }
            }

            // LocationMapFragment, case id 9
            9 -> {
                val latLng = target as ZLatLng
                val thisObj = argument as LocationMapFragment
                // The tracking event, with coordinates as strings, is sent before the map moves.
                LocationTrackerImpl.trackEvent("show_current_location_observer_move",
                        latLng.latitude.toString(),
                        latLng.longitude.toString()
                )
                thisObj.moveMapTo(latLng)
            }

            // Restaurants, case id 10
            10 -> {
                // A null action is passed through as is.
                val data = argument as ActionItemData?
                val thisObj = target as RestaurantAdapterInteractionImpl
                thisObj.handleClickAction(data)
            }


            // SqueezeItemAnimator, case id 11
            11 -> {
                // Here target is the batch of pending additions and argument the animator.
                val additions = target as ArrayList<RecyclerView.ViewHolder>
                val squeeze = argument as SqueezeItemAnimator
                for (item in additions) {
                    val view = item.itemView

                    // setup animation
                    val animator: ViewPropertyAnimator = view.animate()
                    // The holder is recorded in addAnimations before its animation starts, so the
                    // listener can find it when the animation ends.
                    squeeze.addAnimations.add(item)

                    // make item ready
                    view.setAlpha(0f)
                    view.setScaleX(0f)
                    view.setScaleY(0f)

                    // start animation
                    view.setHasTransientState(true)

                    animator.alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(squeeze.animationDuration)
                            .setListener(SqueezeAddAnimatorListener(squeeze, item, view, animator))
                            .start();
                }
                // The batch is cleared only after the loop has walked it, then that same list
                // object is removed from additionsList.
                additions.clear();
                squeeze.additionsList.remove(additions);
            }

            // ZTabSnippetType5, case id 12
            12 -> {
                val thisObj = target as View
                val snippet = argument as ZTabSnippetType5
                // The view's right edge is x plus width: x 900 plus width 300 gives 1200, which is
                // past a 1080 screen and picks mode 0; otherwise mode 1.
                if (thisObj.width + thisObj.x > snippet.context.getScreenWidth()) {
                    snippet.setTabMode(0)
                } else {
                    snippet.setTabMode(1)
                }
            }

            // TextField counter, case id 13
            13 -> {
                val helper = target as TextFieldCounterHelper
                val textFieldData = argument as TextFieldData
                val counterTv = helper.counterView
                val editTextHolder = helper.inputField
                // A missing input field or edit text counts as length 0.
                val length = editTextHolder?.editText?.length() ?: 0
                helper.updateCounter(counterTv, length, textFieldData.maxTextLength)
            }

            // Default
            else -> {
                val depthImage = target as Image
                val imageBuffer = argument as ByteBuffer
                // The image is closed and then the buffer cleared; clear resets position and limit
                // but leaves the bytes in place. The call goes through Buffer so it binds to
                // Buffer.clear.
                depthImage.close()
                (imageBuffer as Buffer).clear()
            }
        }
    }
}
