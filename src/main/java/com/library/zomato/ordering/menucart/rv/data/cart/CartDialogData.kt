package com.library.zomato.ordering.menucart.rv.data.cart

import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import kotlin.jvm.internal.DefaultConstructorMarker
import java.io.Serializable

/**
 * A dialog the cart shows: title, message, subtitle, the two buttons' texts, whether it can be
 * cancelled and what the positive button makes the cart do next.
 */
class CartDialogData(
    val title: String?,
    val message: String?,
    val subtitle: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
    val isCancellable: Boolean,
    val nextActionType: NextActionType?
) : Serializable {

    /**
     * The defaults form of the thirteen-field dialog model: the seven fields above are kept; the
     * remaining six optional ones are unset here.
     */
    constructor(
        title: String?, message: String?, subtitle: String?, positiveButtonText: String?,
        negativeButtonText: String?, isCancellable: Boolean, nextActionType: NextActionType?,
        a7: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(title, message, subtitle, positiveButtonText, negativeButtonText, isCancellable, nextActionType)
}
