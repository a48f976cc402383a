package com.application.zomato.feedingindia.cartPage.view

import android.view.View

/** The cart page's footer: a tap on it checks out through [btnCheckoutFooter] while the page has a footer ([pageFooter]). */
class CartFooterHelper(val btnCheckoutFooter: View) {
    var pageFooter: View? = null
}
