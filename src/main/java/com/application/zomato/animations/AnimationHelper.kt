package com.application.zomato.animations

/** The app's view animations; a [Callback] is told about an animation's steps. */
class AnimationHelper {
    /** Told about an animation's steps. */
    interface Callback
}
