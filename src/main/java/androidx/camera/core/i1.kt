package androidx.camera.core

import com.google.firebase.firestore.local.LocalStore

/** A posted action on [target] picked by [kind]: 5 starts a Firestore local store's write queue. */
class i1(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as LocalStore).c.start()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
