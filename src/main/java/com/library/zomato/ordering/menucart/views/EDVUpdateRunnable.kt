package com.library.zomato.ordering.menucart.views

/** Rounds the EDV page's checkout button to [cornerRadius] once the page is laid out. */
class EDVUpdateRunnable(private val fragment: EDVFragment, private val cornerRadius: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.checkoutButton.setCornerRadius(cornerRadius)
    }
}
