package androidx.compose.ui.platform

import com.library.zomato.ordering.menucart.gold.views.GoldElementListener
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4

/**
 * A posted action on [target] picked by [kind]: 22 clears the input's hint once its label has moved
 * above; 18 tells the tracking map's page (V2 top) that its offers are shown.
 */
class i_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as ZInputTextType4).editText.hint = null
            18 -> (target as CrystalTopFragmentV2).viewModel?.onOffersShown()
            9 -> (target as GoldElementListener).goldCartView?.openMenuPage()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
