package com.zomato.ui.atomiclib.data.interfaces

/** A list item that carries its server id (by which updates find their place in a list). */
interface IdProvider {
    val id: String?
}
