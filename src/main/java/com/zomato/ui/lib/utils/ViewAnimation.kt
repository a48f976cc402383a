package com.zomato.ui.lib.utils

import android.view.animation.AnimationSet

/** An animation started on a view: a set of animations that share one interpolator. */
open class ViewAnimation : AnimationSet(true)
