/*
 * Wraps one untyped target and serves it to six listener interfaces, each method casting target to
 * the type it expects. The refresh and success callbacks run target as a lambda, and then returns
 * target once the task result has been read. attachCompleter hands the completer to a nested field
 * of target and returns a tag, invoke forwards playback parameters, and item clicks go to the
 * Crystal view model.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.f_2
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.ActionItemClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A callback wrapper that forwards several listener interfaces to a single captured [target].
 */
class d1(val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>, SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?>, ActionItemClickListener {

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        with (target as CrystalTopFragmentV3) {
            // Nothing happens when crystalViewModelImpl is null.
            crystalViewModelImpl?.handleActionItem(actionItemData)
        }
    }

    /**
     * The target must be a zero-argument function; its return value is discarded.
     */
    override fun onRefresh() {
        (target as () -> Any?).invoke()
    }

    override fun onSuccess(some: Any?) {
        (target as (Any?) -> Any?).invoke(some)
    }

    override fun then(task: Task<Any?>): Any? {
        val firestoreTarget = target as f_2
        // Reading result throws if the task failed or was cancelled, so a failure propagates
        // instead of target being returned.
        task.result
        return firestoreTarget
    }

    /**
     * The completer is passed to a.j.a together with true, and the string is only the future's
     * debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (target as u0.f_2).a.j.a(completer, true)
        return "TorchOn"
    }

    override fun invoke(state: Any?) {
        target as k1 ; state as Player.Listener ; state.onPlaybackParametersChanged(target.n)
    }
}
