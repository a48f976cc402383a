package com.library.zomato.ordering.offerwall.v3.view

import androidx.recyclerview.widget.DefaultItemAnimator

/** The offers list's animator: rows fade in and out as the list changes. */
class PromoItemAnimator : DefaultItemAnimator()
