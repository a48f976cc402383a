package com.library.zomato.ordering.offerwall.v3.view

import android.content.Context

/** What the offers page's helpers reach it by: the [fragment] and its [context] when it was made. */
class PromoContextHelper(val fragment: PromoFragmentV3, val context: Context?)
