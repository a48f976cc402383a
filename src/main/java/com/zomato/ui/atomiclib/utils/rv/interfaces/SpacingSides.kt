package com.zomato.ui.atomiclib.utils.rv.interfaces

/** The sides of a list row that take spacing. */
class SpacingSides(val left: Boolean, val top: Boolean, val right: Boolean, val bottom: Boolean)
