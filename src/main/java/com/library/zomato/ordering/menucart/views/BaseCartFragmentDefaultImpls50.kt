/*
 * Ignores its argument and asks the fragment's event handler to close the screen.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls50(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Void?, Unit> {

  override fun invoke(p1: Void?) {
    fragment.eventHandler().closeScreen()
  }
}
