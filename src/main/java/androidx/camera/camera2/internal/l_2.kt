/*
 * Dispatches one posted Runnable to one of five tasks chosen by the integer. Each task casts the
 * receiver and two extra arguments to the types its branch needs. The tasks register a capture
 * callback with its executor, swap a LiveData observer for a forever observer, place and colour
 * the views of a story fragment, send a partial rebind to one list item, and scroll a radio-button
 * list while updating two items. Any opcode other than 0 to 3 goes to the ZRadioButtonSnippetType7
 * branch.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.view.View
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SelectSnippetPayloadData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

// Runs one of several posted tasks with two extra arguments, chosen by [opcode].
class l_2(receiver: Any?, opcode: Int, firstArg: Any?, secondArg: Any?) : Runnable {
    /**
     * All four values are kept as Any? and cast only inside run, so a wrong type shows up as
     * ClassCastException when the task runs, not at construction.
     */
    val receiver: Any?
    val opcode: Int
    val firstArg: Any?
    val secondArg: Any?

    init {
        this.receiver = receiver
        this.opcode = opcode
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    override fun run() {
        when (opcode) {
            0 -> {
                val receiver = receiver as v
                val firstArg = firstArg as Executor
                val secondArg = secondArg as CameraCaptureCallback
                // The callback is added to a and mapped to its executor in b, so both structures
                // are updated in the same run.
                val captureCallbacks = receiver.w
                captureCallbacks.a.add(secondArg)
                captureCallbacks.b.put(secondArg, firstArg)
                return
            }
            1 -> {
                val livedata: LiveData<LiveDataObservable.b_2> = (receiver as LiveDataObservable).a
                val lifecycleAttacher: LiveDataObservable.a_2? =
                    firstArg as LiveDataObservable.a_2?
                val observer: LiveDataObservable.a_2 = secondArg as LiveDataObservable.a_2
                // A previous observer, if given, is removed before the new one observes forever,
                // so the LiveData does not deliver to both. With null, only the new observer is
                // added.
                if (lifecycleAttacher != null) {
                    livedata.removeObserver(lifecycleAttacher)
                }
                livedata.observeForever(observer)
                return
            }
            2 -> {
                val receiver = receiver as ZStoryFragmentType4
                val firstArg = firstArg as ZTextView
                // The margin set next is size_38 plus the text's width plus dimen_10. For example,
                // 38 + 100 + 10 gives 148 px. The text must already be measured for its width to
                // count.
                val secondArg = secondArg as ColorData?
                AtomicViewUtils.setLayoutMarginStart(
                    receiver.binding!!.flAnimationContainer,
                    ResourceUtils.getDimension(R.dimen.size_38) + firstArg.getWidth() + ResourceUtils.getDimension(R.dimen.dimen_10)
                )
                // The placeholder is INVISIBLE, so it keeps its layout space.
                receiver.binding!!.placeholder.setVisibility(View.INVISIBLE)
                // The offset is the same sum without size_38. With a 100 px text and a 10 px dimen
                // it is 110.
                receiver.animationOffset =
                    firstArg.getWidth().toFloat() + ResourceUtils.getDimension(R.dimen.dimen_10)
                receiver.binding!!.flAnimationContainer.setVisibility(View.VISIBLE)
                AtomicViewUtils.setBackgroundTint(
                    receiver.binding!!.iconView,
                    ResourceUtils.getColorWithAlpha(receiver.baseAlpha, R.color.sushi_black),
                    null,
                    null
                )
                // z records whether borderView has received its rounded background. Every path
                // sets exactly one: the colour resolved from secondArg when that succeeds,
                // otherwise sushi_black at baseAlpha. A null secondArg, a null context or an
                // unresolved colour all fall through to the black one.
                var z = false
                if (secondArg != null) {
                    val context: Context? = receiver.getContext()
                    if (context != null) {
                        val number: Number? = AtomicViewUtils.resolveColor(context, secondArg)
                        if (number != null) {
                            // The resolved colour fills both colour arguments, with size_38 as the
                            // size.
                            ViewUtils.setRoundedBackground(
                                ResourceUtils.getDimension(R.dimen.size_38),
                                number.toInt(),
                                number.toInt(),
                                receiver.binding!!.borderView
                            )
                            z = true
                        } else {
                            z = false
                        }
                        if (!z) {
                            ViewUtils.setRoundedBackground(
                                ResourceUtils.getDimension(R.dimen.size_38),
                                ResourceUtils.getColorWithAlpha(receiver.baseAlpha, R.color.sushi_black),
                                ResourceUtils.getColorWithAlpha(receiver.baseAlpha, R.color.sushi_black),
                                receiver.binding!!.borderView
                            )
                            z = true
                        }
                    }
                    if (!z) {
                        ViewUtils.setRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.size_38),
                            ResourceUtils.getColorWithAlpha(receiver.baseAlpha, R.color.sushi_black),
                            ResourceUtils.getColorWithAlpha(receiver.baseAlpha, R.color.sushi_black),
                            receiver.binding!!.borderView
                        )
                        z = true
                    }
                }
                if (!z) {
                    ViewUtils.setRoundedBackground(
                        ResourceUtils.getDimension(R.dimen.size_38),
                        ResourceUtils.getColorWithAlpha(receiver.baseAlpha, R.color.sushi_black),
                        ResourceUtils.getColorWithAlpha(receiver.baseAlpha, R.color.sushi_black),
                        receiver.binding!!.borderView
                    )
                }
                return
            }
            3 -> {
                val receiver = receiver as RecyclerView
                val adapter = firstArg as UniversalAdapter
                val viewHolder = secondArg as RecyclerView.ViewHolder
                // Notifies only when the list is attached and has at least one child. The false
                // payload asks for a partial rebind at the holder's current adapter position, not
                // a full rebind.
                if (receiver.isAttachedToWindow()) {
                    if (receiver.getChildCount() != 0) {
                        adapter.notifyItemChanged(
                            viewHolder.getAdapterPosition(),
                            SelectSnippetPayloadData(false)
                        )
                        return
                    }
                    return
                }
                return
            }
            else -> {
                val receiver = receiver as ZRadioButtonSnippetType7
                val selectedPosition = firstArg as Ref.IntRef
                val deSelectedPosition = secondArg as Ref.IntRef
                val recyclerView = receiver.recyclerView
                // Skipped while the RecyclerView is computing layout, since adapter notifications
                // then throw IllegalStateException. A null recyclerView does not skip the block;
                // the scroll then does nothing, but the notifications still run.
                if (!(recyclerView != null && recyclerView.isComputingLayout())) {
                    val currentRecyclerView = receiver.recyclerView
                    val layoutManager = currentRecyclerView?.getLayoutManager()
                    val manager = layoutManager as? SpanLayoutConfigGridLayoutManager
                    // Scrolls only when the layout manager is a SpanLayoutConfigGridLayoutManager,
                    // passing null for the state.
                    manager?.smoothScrollToPosition(currentRecyclerView, null, selectedPosition.element)
                    // The selected position gets payload true and the deselected one false. If
                    // both refs hold the same index, that item gets both notifications, false
                    // last.
                    receiver.adapter?.notifyItemChanged(selectedPosition.element, SelectSnippetPayload(true))
                    receiver.adapter?.notifyItemChanged(deSelectedPosition.element, SelectSnippetPayload(false))
                }
                return
            }
        }
    }
}
