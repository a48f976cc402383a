package androidx.camera.core

import com.google.firebase.firestore.local.LocalStore
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2

/** A posted action on [target] picked by [kind]: 5 starts a Firestore local store's write queue, 22 ends a view pager snippet's press. */
class i1(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as LocalStore).c.start()
            // The end of a view pager snippet's press: its container grows back to full size.
            22 -> (target as ViewPagerType2).containerView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(75L)?.start()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
