/*
 * Serializable pair of a tab id and its selected element id, both optional.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

data class TabSelectedInfo(
      val tabId: String? = null,
      val selectedElementId: String? = null
) : Serializable
