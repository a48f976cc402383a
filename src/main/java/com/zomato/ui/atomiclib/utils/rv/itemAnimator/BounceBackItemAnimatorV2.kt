package com.zomato.ui.atomiclib.utils.rv.itemAnimator

/** The item animator whose added rows fade in from transparent. */
open class BounceBackItemAnimatorV2 : ZBaseItemAnimator()
