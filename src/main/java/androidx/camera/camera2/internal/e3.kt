/*
 * Lets one stored target object answer several different callback interfaces: camera, player,
 * task, feature-check and map APIs. Each override casts target to the type it needs and passes the
 * callback on to it. Only the override that matches the target's real type works; any other one
 * throws ClassCastException at its cast.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.tabbed.fragment.FragmentActionRunnable
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.zomato.dining.maps.view.DiningMapsFragment

class e3(@JvmField val target: Any) : CallbackToFutureAdapter.Resolver<Void>, FeatureManager.Callback,
    ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>, Continuation<Any, Any?>,
    com.google.firebase.firestore.remote.q.a_2, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Wraps the flag set in Player.Events and hands it, together with f of the cast target, to the
     * listener's onEvents.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        val player = target as com.google.android.exoplayer2.o0
        (listener as Player.Listener).onEvents(player.f, Player.Events(flags))
    }

    /**
     * Copies the finished task into the completion source. A success copies the result, and a
     * failure that carries an exception copies that exception. A task that is neither successful
     * nor carries an exception, such as a cancelled one, leaves the source untouched. The method
     * always returns null.
     */
    override fun then(task: Task<Any>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }

    /**
     * Stores the completer on the target so it can be completed later. The returned string only
     * serves as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val session = target as g3
        session.r = completer
        return "StartStreamingFuture[session=$session]"
    }

    override fun invoke(listener: Any) = (listener as Player.Listener).onCues(target as List<Cue>)

    /**
     * Does nothing when the feature is disabled. Otherwise it builds a report from the message and
     * passes the report's a and its text on, but only when the report's b and c are both non-null.
     */
    override fun onCompleted(enabled: Boolean) {
        val message = target as String
        if (!enabled) return
        try {
            val errorReport = com.facebook.internal.instrument.errorreport.a_2(message)
            if (errorReport.b != null && errorReport.c != null) {
                com.facebook.internal.instrument.e_2.g(errorReport.a, errorReport.toString())
            }
        } catch (e: Exception) {
            // Failures while saving the report are ignored.
        }
    }

    /**
     * Records every move reason. Only a user gesture clears the handler, schedules a new action
     * after 700 ms when mapState is set, and notifies the fragment.
     */
    override fun onCameraMoveStarted(i: Int) {
        val fragment = target as DiningMapsFragment
        fragment.cameraMoveReason = i
        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            val handler = fragment.handler
            // A null token removes every pending callback and message, so repeated gestures never
            // stack delayed actions.
            handler.removeCallbacksAndMessages(null)
            if (fragment.mapState != null) {
                handler.postDelayed(FragmentActionRunnable(fragment, 7), 700L)
            }
            fragment.onMapMovedByUser()
        }
    }
}
