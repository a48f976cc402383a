package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import kotlin.jvm.internal.Ref

/**
 * Failure path of a lottie load, shared by two snippets: index 0 handles
 * ZV3ImageTextSnippetType34, any other index TipsSnippetType3.
 * The listener held in [selfRef] is removed from [lottieTask] once handled.
 */
class LottieFailureDispatcher(
    val viewRef: ViewGroup,
    val selfRef: Ref.ObjectRef<LottieListener<Throwable>?>,
    val lottieTask: LottieTask<LottieComposition>,
    val index: Int,
) : LottieListener<Throwable> {
    /**
     * Both branches undo the animation state and then unregister this listener so a task that is
     * reused does not keep calling into a view it no longer serves.
     */
    override fun onResult(error: Throwable) {
        when (index) {
            0 -> {
                val snippet = viewRef as ZV3ImageTextSnippetType34
                snippet.onCheckBoxAnimationEnd()
                snippet.checkBoxLottie.cancelAnimation()
                // selfRef is read at call time because the listener is stored in it only after
                // this object is built.
                val listener = selfRef.element
                listener?.let { lottieTask.removeFailureListener(it) }
            }
            else -> {
                val snippet = viewRef as TipsSnippetType3
                snippet.onLottieLoadFailed()
                snippet.lottieView.cancelAnimation()
                val listener = selfRef.element
                // A null element means the listener was never stored, so there is nothing to
                // remove.
                listener?.let { lottieTask.removeFailureListener(it) }
            }
        }
    }
}
