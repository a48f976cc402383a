/*
 * Triggers the host activity's back press on each call, and does nothing if no host activity is
 * returned; the Boolean is ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class BackPressListener(private val fragment: BaseCartFragment): (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        fragment?.getHostActivity()?.onBackPressed()
    }
}
