package com.zomato.ui.atomiclib.utils

import android.animation.AnimatorListenerAdapter

/** An animator listener that acts on no event; set on an animation, it takes the place of the listener an earlier one had. A listener that acts on one event extends it. */
open class SimpleAnimatorListener : AnimatorListenerAdapter()
