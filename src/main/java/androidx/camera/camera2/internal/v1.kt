/*
 * Implements many unrelated callback interfaces on one object. Each one casts the single delegate
 * to the type that the callback needs and usually forwards the call to it. For a given delegate
 * only the callbacks whose cast matches can be used; calling any other one throws
 * ClassCastException. The callbacks share no state apart from delegate.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnSuccessListener
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.zomato.library.mediakit.reviews.writereview.tag.TagHelper
import com.zomato.ui.android.buttons.ButtonStateListener
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import okhttp3.Call
import okhttp3.EventListener

/**
 * Callback that forwards each of the implemented listener calls to [delegate].
 */
class v1(val delegate : Any) : k1.a_2, com.google.android.exoplayer2.util.q.a_2<Any?>, SwipeRefreshLayout.OnRefreshListener,
    TagHelper.Listener, ButtonStateListener, EventListener.Factory, CallbackToFutureAdapter.Resolver<Void>,
    com.google.firebase.crashlytics.internal.breadcrumbs.b_2, OnSuccessListener<Any?> {

    override fun onErrorChanged(isError: Boolean) {
        val userSnippetViewModel = delegate as UserSnippetViewModel
    }

    override fun a(breadcrumb: com.google.firebase.crashlytics.internal.breadcrumbs.a_2){
        val crashlyticsCore = delegate as com.google.firebase.crashlytics.a_2
        // Locking on the delegate keeps the check of b and the writes to c and b consistent with
        // other code that locks the same object.
        synchronized(crashlyticsCore) {
            // When b is a DisabledBreadcrumbSource, the breadcrumb is also kept in c; in every
            // case it is passed to b.
            if (crashlyticsCore.b is com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource) {
                crashlyticsCore.c.add(breadcrumb)
            }
            crashlyticsCore.b.a(breadcrumb)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val textureViewImpl = delegate as androidx.camera.view.e0
        // The completer is kept in k so that the future resolves whenever it is completed later;
        // the returned string only labels the future in its description.
        textureViewImpl.k.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    override fun create(call: Call): EventListener {
        // Every call gets the same delegate listener back, and the call argument is ignored.
        val eventListener = delegate as EventListener
        return eventListener
    }

    override fun invoke(listener: Any?) {
        val playbackErrorInfo = delegate as com.google.android.exoplayer2.k1
        val player = listener as Player.b_2
        // Passes field f of the delegate to each player listener's onPlayerErrorChanged.
        player.onPlayerErrorChanged(playbackErrorInfo.f)
    }

    override fun onRefresh() {
        val leaderBoardFragment = delegate as LeaderBoardFragment
        leaderBoardFragment.refreshLeaderBoard()
    }

    override fun onSuccess(result: Any?) {
        // This is an unchecked cast to a one-argument function, and the function's return value is
        // discarded.
        val kLambda = delegate as (Any?) -> Any?
        kLambda.invoke(result)
    }
}
