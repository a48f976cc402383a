/*
 * Runs one deferred action on a stored target, with the action picked by the integer type given at
 * construction. The run method casts the target to the class that type expects and then calls into
 * it once. Types 0 to 12 each have their own branch, and any other value treats the target as a
 * SnippetController. Each type must be paired with a target of the expected class, or the cast
 * throws ClassCastException when run is called.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.fragment.app.Fragment

import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.appsflyer.internal.AFc1sSDK
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldFabController
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCartDelayedRunnable
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.commons.helpers.CommonsUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoAllControlsType1RendererVM
import com.zomato.ui.lib.snippets.SnippetController

import payments.zomato.paymentkit.common.PaymentsFragmentUtils

/** Runs one of several posted actions, selected by [type], on [target]. */
class ActionRunnable3(val target: Any?,val type: Int): Runnable {
    override fun run(){
        when (type) {
            0 -> {
                (target as CameraCaptureCallback).a()
            }
            1 -> {
                // The animator starts only while the fragment is added and its activity is neither
                // finishing nor destroyed, so a run queued before teardown does nothing.
                val fragment = target as MediaShowCaseFragment
                (if (fragment.isAdded) fragment else null)?.activity?.apply {
                    if (!isFinishing and !isDestroyed) {
                        fragment.animator?.start()
                    }
                }
            }
            2 -> {
                // The target is widened to Fragment so that it and its child fragment manager can
                // be passed to the helper, which places the fragment in the no-CVV container.
                val fragment: Fragment = target as ZomatoPayV3CartFragment
                PaymentsFragmentUtils.addFragment(fragment, fragment.childFragmentManager, R.id.no_cvv_flow_container)
            }
            3 -> {
                AFc1sSDK.c(target as AFc1sSDK)
            }
            4 -> {
                (target as com.google.android.exoplayer2.ui.r).i(2)
            }
            5 -> {
                (target as com.google.firebase.firestore.local.y0).a.apply {
                    // The composite primary key allows one overlay row per user, collection path
                    // and document, and the largest batch id column gives a per-user batch lookup.
                    execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))")
                    // Both indexes lead with uid, so the batch and collection-group lookups stay
                    // scoped to one user.
                    execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)")
                    execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)")
                }
            }
            6 -> {
                (target as com.google.firebase.firestore.remote.a_2.c_2).`this$0`.apply {
                    Logger.a(javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(this))
                    // The state is marked Open before m.e() runs and before any scheduling, so the
                    // code called afterwards sees the stream as open.
                    i = Stream.State.Open
                    m.e()
                    // A task is scheduled only when a holds nothing, so running this branch again
                    // does not stack a second delayed dispatch.
                    if (a == null) {
                        val dispatch = androidx.room.s(this, 8)
                        val delay = com.google.firebase.firestore.remote.a_2.q
                        a = f.a(h, delay, dispatch)
                    }
                }
            }
            7 -> {
                val fragment = target as HomeListFragment
                // A null page name is sent as an empty string, because the callback needs a
                // non-null value.
                fragment.callbacks?.onSearchRequested(fragment.viewModel.searchID, fragment.pageName ?: "")
            }
            8 -> {
                val controller = target as GoldFabController
                // Without a cart view there is nothing to notify, so the run stops early; a null
                // fabData still goes ahead with a null click action.
                val goldCartView = controller.cartView ?: return
                val data = controller.fabData?.clickAction
                goldCartView.onGoldActionButtonClicked(GoldActionData(data, 0, CommonsUtils.serialize(controller.extraData)))
            }
            9 -> {
                target as MenuCartActivity
                // Nothing happens unless a pending result is waiting. When one is, the view model
                // gets it, and a follow-up runnable is queued 200 ms later.
                GlobalStateHandler.pendingResult?.let {
                    target.viewModel?.onActivityResult(it)
                    target.handler.postDelayed(MenuCartDelayedRunnable(), 200)
                }
            }
            10 -> {
                (target as () -> Any?).invoke()
            }
            11 -> {
                target as CrystalFragmentV2VMImpl
                target.visibilityLiveData.setValue(false)
            }
            12 -> {
                val vm: VideoAllControlsType1VM = target as VideoAllControlsType1RendererVM
                vm.updateProgress()
            }
            else -> {
                // Any type outside 0 to 12 falls through to this branch, so it must be paired with
                // a SnippetController target.
                SnippetController.onScheduledRun(target as SnippetController)
            }
        }
    }
}
