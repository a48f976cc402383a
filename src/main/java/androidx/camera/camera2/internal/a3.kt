package androidx.camera.camera2.internal

import com.library.zomato.ordering.home.HomeListFragment

/**
 * Stands for a shortened runnable class of the shipped app: it runs a screen's delayed step for
 * [target]; [kind] picks what [target] does:
 * 9 — the home list plays the snippet animations its last load queued (posted once the rows are set).
 */
class a3(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as HomeListFragment).playPendingSnippetAnimations()
        }
    }
}
