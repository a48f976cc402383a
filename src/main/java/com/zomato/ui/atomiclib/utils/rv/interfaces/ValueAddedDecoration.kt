package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A decoration that one list item asks for on top of the list's own ones. */
interface ValueAddedDecoration
