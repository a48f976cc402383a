// Stands for emoji2's font-request config (androidx.emoji2.text.FontRequestEmojiCompatConfig); its metadata loader
// is a_2 (shortened name), whose c() runs the load it was given.
package androidx.emoji2.text

class FontRequestEmojiCompatConfig {
    class a_2(private val load: Runnable) {
        /** Loads the emoji font's metadata. */
        fun c() {
            load.run()
        }
    }
}
