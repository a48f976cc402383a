/*
 * Lets many small deferred tasks share one Runnable class, with the integer code 0 to 6 choosing
 * the action at run time. Each branch casts target and arg to the types its code expects, so a
 * mismatched pair fails with ClassCastException when run, not when constructed. The branches
 * remove a LiveData observer, feed a dispatch queue, forward a window layout value, route a
 * scanned URI, restart Firestore streams on a network change, post menu data, and size a cart
 * bottom sheet.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // lifecycle's DispatchQueue is internal to its library

package androidx.camera.core.impl

import android.net.Uri
import android.view.View
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.a
import androidx.lifecycle.d
import androidx.lifecycle.MutableLiveData
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.remote.RemoteStore
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.CartBottomSheetCallback
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3View

/**
 * Runs one of several small actions on [target] and [arg], chosen by [dispatchCode].
 */
class m0(@JvmField val dispatchCode: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (dispatchCode) {
            0 -> (target as LiveDataObservable).a.removeObserver(arg as LiveDataObservable.a_2)
            1 -> {
                val queue = target as DispatchQueue
                val runnable = arg as Runnable
                // offer returns false when the queue cannot take more; check then throws
                // IllegalStateException with this message rather than dropping the runnable.
                // queue.a() is reached only after a successful enqueue.
                check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                queue.a()
            }
            2 -> (target as androidx.window.layout.k_2.c_2).c.accept(arg as androidx.window.layout.q)
            3 -> {
                val router = target as DeepLinkRouter
                val uri = arg as Uri
                // Only the URI's query part is forwarded, and a URI without a query passes null.
                router.handleResult(null, QrCaptureActivity.createIntent(router, uri.query, null))
            }
            4 -> {
                val store = target as RemoteStore
                val networkStatus = arg as com.google.firebase.firestore.remote.ConnectivityMonitor.NetworkStatus
                // Restarts only when the new status disagrees with the current online state and
                // store.f is set. REACHABLE while already ONLINE, or UNREACHABLE while already
                // OFFLINE, counts as no change. REACHABLE while OFFLINE, for example, triggers
                // store.d().
                if ((networkStatus == com.google.firebase.firestore.remote.ConnectivityMonitor.NetworkStatus.REACHABLE && store.e.a == com.google.firebase.firestore.core.OnlineState.ONLINE || networkStatus == com.google.firebase.firestore.remote.ConnectivityMonitor.NetworkStatus.UNREACHABLE && store.e.a == com.google.firebase.firestore.core.OnlineState.OFFLINE) != true && store.f) {
                    Logger.a("RemoteStore", "Restarting streams for network reachability change.")
                    store.d()
                }
            }
            5 -> {
                // postValue hands the value to the main thread, so this branch may run off it.
                val impl = target as MenuFragmentViewModelImpl
                val model = arg as UpdateItemEventModel
                (impl.additionalInfoLiveData as MutableLiveData<Any?>).postValue(model.additionalInfo)
            }
            6 -> {
                val fragment = target as CartFragment
                val view = arg as View
                // Screen height is scaled by screenHeightRatio and truncated; for example, 2000 px
                // at 0.9 gives 1800. The same value sizes the container, the peek height and the
                // view.
                val height = (ViewUtils.getScreenHeight() * fragment.screenHeightRatio).toInt()
                CrystalViewUtils.applyHeight(fragment.getContainer(), height)
                val parent = view.parent as? View
                if (parent != null) {
                    // When the view has no parent View, behavior setup is skipped and only the
                    // heights are applied.
                    val behavior = BottomSheetBehavior.from(parent)
                    if (behavior != null) {
                        // The peek height equals the full computed height, set without animation.
                        // Each run adds another CartBottomSheetCallback.
                        behavior.setPeekHeight(height, false)
                        behavior.isHideable = true
                        behavior.addBottomSheetCallback(CartBottomSheetCallback(fragment))
                    }
                }
                ViewUtils.setHeight(view, height)
            }
            else -> target as TextFieldType3View
        }
    }
}
