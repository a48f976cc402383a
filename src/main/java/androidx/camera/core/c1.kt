package androidx.camera.core

import com.library.zomato.ordering.menucart.gold.views.GoldSnippetView

/**
 * A runnable that several screens post: [type] picks what runs on [target].
 * 9: the gold row runs its click action (posted a moment after the tap).
 */
class c1(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            9 -> {
                val goldView = target as GoldSnippetView
                goldView.interaction?.onGoldSnippetClicked(goldView.clickAction)
            }
        }
    }
}
