/*
 * Runs one of eleven actions chosen by kind, using target as the receiver and payload as its
 * input. Kinds 0 to 9 each have a case, and any other value falls to the last branch. Each case
 * casts target and payload to the types it needs, so a creator must pair kind with matching
 * objects or the run throws ClassCastException. Nothing is kept between runs beyond the three
 * constructor values.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.camera.core.`g1$b`
import androidx.profileinstaller.ProfileInstallerInitializer
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.facebook.internal.FetchedAppSettingsManager
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.mediakit.reviews.writereview.view.ReviewItemView
import com.library.zomato.ordering.data.MasterApiResponseData as MasterResApiResponseData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import java.util.Random

class DispatchRunnable4(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as v.b_2
                payload as TotalCaptureResult
                // Listeners whose a(payload) returns true are collected and removed after the
                // loop. Removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val removed = HashSet<v.c_2>()
                for (listener in target.a as HashSet<v.c_2>) {
                    if (listener.a(payload)) {
                        removed.add(listener)
                    }
                }
                if (!removed.isEmpty()) {
                    target.a.removeAll(removed)
                }
            }
            1 -> {
                target as androidx.camera.camera2.internal.compat.l0.a_2
                payload as String
                target.b.onCameraUnavailable(payload)
            }
            2 -> {
                target as `g1$b`
                payload as androidx.camera.core.impl.j0.a_2
                payload.a(target.`this$0`)
            }
            3 -> {
                target as ProfileInstallerInitializer
                payload as Context
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The delay is Random().nextInt(1000) + 5000, so the post fires between 5000 and
                // 5999 ms later on the main looper. On API 28 and above the handler comes from
                // ProfileInstallerInitializer.b_2.a.
                handler.postDelayed(androidx.activity.l_2(payload, 1), (Random().nextInt(Math.max(1000, 1)) + 5000).toLong())
            }
            4 -> {
                target as NpsReviewPageItemsFragment
                payload as ReviewItemView
                val scrollView = target.binding.scrollView
                NpsReviewPageItemsFragment.scrollToView(scrollView, payload)
            }
            5 -> {
                target as FetchedAppSettingsManager.a_2
                target.onSuccess()
            }
            6 -> {
                target as com.google.firebase.firestore.remote.a_2.c_2
                // Logging happens only when Logger.c() is true, with the identity hash printed in
                // hex. The payload is forwarded to this$0.e either way.
                if (Logger.c()) {
                    val className = target.`this$0`.javaClass.simpleName
                    val hashCode = System.identityHashCode(target.`this$0`)
                    Logger.a(className, "(%x) Stream received: %s", hashCode, payload)
                }
                target.`this$0`.e(payload)
            }
            7 -> {
                target as AutoSuggestionV14Fragment
                payload as SearchBlankStateAPIResponse
                target.handleBlankStateResponse(payload)
            }
            8 -> {
                target as SearchV14Fragment
                payload as List<UniversalRvData>
                // Does nothing unless the fragment is still added and its activity is neither
                // finishing nor destroyed, so a late response cannot touch a dead screen.
                val fragment = if (target.isAdded) target else null
                if (fragment != null) {
                    val activity = fragment.getActivity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val snippetPosition = payload.indexOfFirst { it is BaseTabSnippet }
                        val snippet = CollectionUtils.getItemAt(snippetPosition, payload) as? BaseTabSnippet
                        // Adapter position of the matching tab rail that reloads the data below it
                        val tabPosition = target.getAdapter().items.indexOfFirst {
                            it is BaseTabSnippet && it.tabId == snippet?.tabId && it.tabConfig?.reloadDataBelowTabRail == true
                        }
                        // An index outside the adapter's range, including -1 from no match,
                        // becomes null. A null index sends the update to the last-interacted-tab
                        // fallback.
                        val snippetPosition1 = if (tabPosition >= 0 && tabPosition < target.getAdapter().getItemCount()) tabPosition else null
                        if (snippetPosition1 != null) {
                            // The sublist is a live view of items, so it is copied with toList
                            // before removeAll. Changing the backing list while the view is being
                            // iterated would throw.
                            val onChangeList = target.getAdapter().items.subList(snippetPosition1 + 1, target.getAdapter().getItemCount())
                            target.getAdapter().items.removeAll(onChangeList.toList())
                            // Only the payload after its own tab snippet is appended, so the rail
                            // already in the adapter is kept rather than replaced.
                            target.getAdapter().items.addAll(payload.subList(snippetPosition + 1, payload.size))
                            // Example: rail at 3 with 10 items after the swap notifies from 4 with
                            // a count of 6, ending at the last item.
                            target.getAdapter().notifyItemRangeChanged(snippetPosition1 + 1, target.getAdapter().getItemCount() - snippetPosition1 - 1)
                        } else {
                            // The fallback reloads below the last interacted tab only when that
                            // item is a tab snippet with reloadDataBelowTabRail set. Otherwise the
                            // whole payload replaces the adapter list.
                            val lastInteractedTabPosotion = target.getTabHelper().findLastInteractedTabPosotion(target.getAdapter().items)
                            val universalRvData = CollectionUtils.getItemAt(lastInteractedTabPosotion, target.getAdapter().items) as? UniversalRvData
                            val reloadFlag = universalRvData is BaseTabSnippet && universalRvData.tabConfig?.reloadDataBelowTabRail == true
                            if (reloadFlag) {
                                val onChangeList = target.getAdapter().items.subList(lastInteractedTabPosotion + 1, target.getAdapter().getItemCount())
                                target.getAdapter().items.removeAll(onChangeList.toList())
                                // A leading separator in the payload is skipped before appending
                                // below the kept rail.
                                target.getAdapter().items.addAll(payload.subList(if (payload.firstOrNull() is SnippetConfigSeparatorType) 1 else 0, payload.size))
                                target.getAdapter().notifyItemRangeChanged(lastInteractedTabPosotion + 1, target.getAdapter().getItemCount() - lastInteractedTabPosotion - 1)
                            }
                            if (!reloadFlag) {
                                target.getAdapter().setItems(payload)
                            }
                        }
                    }
                }
            }
            9 -> {
                target as ResponseCallback<Any?>?
                payload as Resource<MasterResApiResponseData>
                // Sends the tabData of the first tab whose isSelected is true. A missing response,
                // metadata, list or selected tab sends null, and a null target sends nothing.
                target?.onSuccess(payload.data?.tabsMetadata?.tabs?.firstOrNull { it.isSelected == true }?.tabData)
            }
            else -> {
                target as ZV2ImageTextSnippetType53
                payload as ImageData
                // The value read is the view's measured height, and the new width is that height
                // times heightRatio, or times 1 when the ratio is absent. For example, height 200
                // with ratio 0.5 gives width 100. Before the view is measured the height is 0, so
                // the width becomes 0.
                val parentWidth = target.animationView.getMeasuredHeight().toFloat()
                val animationDataObj = payload.animationData
                val sizeRatio = animationDataObj?.heightRatio?.toFloat() ?: 1f
                val newWidth = (parentWidth * sizeRatio).toInt()
                val layoutParams = target.animationView.getLayoutParams()
                layoutParams.width = newWidth
                target.animationView.setLayoutParams(layoutParams)
            }
        }
    }
}
