package com.zomato.ui.lib.organisms.snippets.timer.type3

/** A change to a drawn type-3 timer snippet. */
sealed class TimerType3Payload {
    /** The timer plays its attention animation ([animate]) or stops it. */
    class Animate(val animate: Boolean) : TimerType3Payload()
}
