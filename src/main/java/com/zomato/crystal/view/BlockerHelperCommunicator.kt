package com.zomato.crystal.view

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zomato.crystal.view.snippets.viewholder.ScratchCardAnimationProvider
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import java.lang.ref.WeakReference

/**
 * What the crystal bottom sheet's blocker helper may use of the screen: the sheet [fragment]
 * (screens opened for a blocker answer to it, under [REQUEST_CODE_BLOCKER]), the sheet's [host]
 * screen and the activity, held weakly.
 */
class BlockerHelperCommunicator(
    private val fragment: Fragment,
    private val host: Any?,
    private val activityReference: WeakReference<out Activity?>,
) {
    /** The activity while it is alive; null once it is finishing or gone. */
    fun getActivity(): Activity? = activityReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /** Opens [intent] from the sheet, whose result comes back as [REQUEST_CODE_BLOCKER]. */
    fun startActivityForResult(intent: Intent) {
        if (fragment.isAdded && getActivity() != null) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, REQUEST_CODE_BLOCKER)
        }
    }

    /** The host screen's scratch card intro view, when the host plays scratch cards. */
    fun getScratchCardView(): ScratchCardIntroAnimView? = (host as? ScratchCardAnimationProvider)?.getScratchCardView()

    companion object {
        const val REQUEST_CODE_BLOCKER = 2727278
    }
}
