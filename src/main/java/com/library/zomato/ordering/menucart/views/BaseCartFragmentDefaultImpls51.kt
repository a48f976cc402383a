/*
 * Hands the given Uri, which cannot be null, to the fragment's event handler to open.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls51(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Uri, Unit> {

  override fun invoke(p1: Uri) {
    fragment.eventHandler().openUri(p1)
  }
}
