package com.zomato.cartkit.genericcartV2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.anim.CartActionAnimationHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

/** The generic cart page (tickets, events …); its state is [getCartViewModel]'s. */
class GenericCartFragment : Fragment() {
    @get:JvmName("cartViewModelLazy") private val cartViewModel: GenericCartViewModel by lazy { ViewModelProvider(this)[GenericCartViewModel::class.java] }

    fun getCartViewModel(): GenericCartViewModel = cartViewModel

    /** The page's views: the [container] of its content, the [footer] below it (the pay bar) and the [overlay] over the page (loading, errors). */
    class Binding(
        val container: View?,
        val footer: View?,
        val overlay: NitroOverlay<NitroOverlayData>? = null
    )

    /** The cart's rows. */
    var adapter: UniversalAdapter? = null

    /** The page's views, once the page has made them (null: not yet). */
    var binding: Binding? = null

    /** Shows an order action's progress in the page's [Binding.container] in place of its pay bar ([Binding.footer]). */
    val actionProgressHelper: CartActionAnimationHelper by lazy {
        CartActionAnimationHelper(
            WeakReference(null), WeakReference(null), WeakReference(null),
            WeakReference(binding?.footer), WeakReference(binding?.container)
        )
    }

    /** The gaps (px) that the content keeps: above the footer ([extraTop], [extraBottom]) and on its sides. */
    var extraTop = 0
    var extraBottom = 0
    var sidePadding = 0

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val GenericCartFragmentObserverId0: Int = 0
    }
}
