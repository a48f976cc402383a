// Stands for Compose runtime's Composer, Updater and SkippableUpdater (androidx.compose.runtime),
// only what the app's node helper calls: Updater.b is Updater.set under its shortened name (it
// applies a property to the node being composed) and Composer.o is enableReusing.
package androidx.compose.runtime

interface Composer {
    /** Runs [block] on the node being composed, with [value]. */
    fun apply(value: Any?, block: Function2<Any?, Any?, Unit>)

    /** Marks the node just composed as one that may be reused. */
    fun o()
}

object Updater {
    /** Sets [value] on the composer's current node through [block]; no block sets nothing. */
    @JvmStatic
    fun b(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>?) {
        if (block != null) composer.apply(value, block)
    }
}

/** The composer handed to a node's child content. */
class SkippableUpdater<T>(@JvmField val composer: Composer)
