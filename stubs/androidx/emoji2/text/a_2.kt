// Stands for emoji2's font-request metadata loader as the shipped app's shrunk emoji2 names it
// (FontRequestEmojiCompatConfig.a_2): c() runs the load it was given. The served emoji2 keeps that loader
// package-private, so the stand-in takes the shortened name beside the real config class.
package androidx.emoji2.text

class a_2(private val load: Runnable) {
    /** Loads the emoji font's metadata. */
    fun c() {
        load.run()
    }
}
