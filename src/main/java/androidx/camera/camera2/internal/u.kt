package androidx.camera.camera2.internal

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

/**
 * A runnable that several screens post (the shipped app's shortened name): [a] picks what runs on
 * [b] with [c].
 * 11: the home list's stories opened from a tapped story ([c]: the stories' resource, its data a pair
 * of the tapped story's id and the stories): a moment later the tapped story's ring shows it seen.
 * 14: the order-tracking map's offer animation starts: the masthead shows the offers [c] over the map.
 */
class u(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            11 -> (b as HomeListFragment).updateProgressiveImageState(
                ProgressiveImageView.Status.CLICKED,
                ((c as Resource<*>).data as Pair<*, *>?)?.first as String?
            )
            14 -> d0(13, b as CrystalTopFragmentV3, c as CrystalOffersData).run()
        }
    }
}
