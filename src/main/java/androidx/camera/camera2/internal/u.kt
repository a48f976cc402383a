package androidx.camera.camera2.internal

import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.v3.views.CrystalTopFragmentV3

/**
 * A runnable that several screens post (the shipped app's shortened name): [a] picks what runs on
 * [b] with [c].
 * 14: the order-tracking map's offer animation starts: the masthead shows the offers [c] over the map.
 */
class u(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            14 -> d0(13, b as CrystalTopFragmentV3, c as CrystalOffersData).run()
        }
    }
}
