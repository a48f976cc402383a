/*
 * Passes the gold card data to the fragment for display; null is forwarded unchanged rather than
 * filtered here.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls47(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<GoldCardRVData?, Unit> {

  override fun invoke(p1: GoldCardRVData?) {
    fragment.showGoldCard(p1)
  }
}
