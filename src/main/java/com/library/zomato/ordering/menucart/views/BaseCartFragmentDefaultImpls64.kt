/*
 * Shows a custom cart popup; the data must be non-null, because the non-null assertion throws
 * otherwise.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomCartPopupData

internal class BaseCartFragmentDefaultImpls64(private val fragment: BaseCartFragment) : (CustomCartPopupData?) -> Unit {
    override fun invoke(data: CustomCartPopupData?) {
        fragment.showCustomCartPopup(data!!)
    }
}
