package com.zomato.ui.atomiclib.atom

/** Where a collapsing app bar stands. */
class AppBarStateChangeListener {
    enum class State { EXPANDED, COLLAPSED }
}
