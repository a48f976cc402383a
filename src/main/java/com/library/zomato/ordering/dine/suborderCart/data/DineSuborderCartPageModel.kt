package com.library.zomato.ordering.dine.suborderCart.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * One update of the sub-order cart page: each part is redrawn only when its flag is set (the
 * overlay, the list's rows, the banner over the cart button, the cart button).
 */
class DineSuborderCartPageModel(
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updateCartButtonBanner: Boolean = false,
    val cartButtonBanner: CartButtonBanner? = null,
    val updateBottomButton: Boolean = false,
    val bottomButtonData: BottomButtonData? = null
) {
    /** The banner over the cart button (shown when [shouldShow]): its image, title, subtitle and gradient. */
    class CartButtonBanner(
        val shouldShow: Boolean = true,
        val image: ZImageData? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val bgGradient: GradientColorData? = null
    )

    /** The cart button's data (none hides the bottom container). */
    class BottomButtonData(val genericCartButtonData: GenericCartButton.GenericCartButtonData? = null)
}
