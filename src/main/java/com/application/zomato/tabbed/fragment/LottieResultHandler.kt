/*
 * Routes a Lottie listener result by kind. Kind 0 treats the result as a load failure for a
 * TabsFragment, and any other kind stores it as the LottieComposition of an
 * InteractiveSnippetType1.
 */
package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.commons.logging.ExceptionLogger
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import java.util.concurrent.CancellationException

class LottieResultHandler(val target: Any, val kind: Int) : LottieListener<Any?> {
    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                target as TabsFragment
                val error = result as Throwable?
                if (error !is CancellationException) {
                    ExceptionLogger.logException(error)
                }
                target.hideHeader()
            }
            else -> {
                target as InteractiveSnippetType1
                target.lottieComposition = result as LottieComposition?
            }
        }
    }
}
