package androidx.camera.core

import com.library.zomato.ordering.menucart.gold.views.GoldSnippetView
import com.zomato.crystal.v3.views.CrystalTopFragmentV3

/**
 * A runnable that several screens post: [type] picks what runs on [target].
 * 9: the gold row runs its click action (posted a moment after the tap).
 * 14: the order-tracking map finished its offer animation: the map's directions button shows again.
 */
class c1(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            9 -> {
                val goldView = target as GoldSnippetView
                goldView.interaction?.onGoldSnippetClicked(goldView.clickAction)
            }
            // The map's offer animation ended: its directions button shows again.
            14 -> (target as CrystalTopFragmentV3).crystalMapView?.setDirectionButtonVisibility(true)
        }
    }
}
