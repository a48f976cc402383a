package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/** What the cart asks its screen to do next ([nextActionType]), with the [bundle] to do it with. */
class CartNextActionData(val nextActionType: NextActionType?, val bundle: Bundle?)
