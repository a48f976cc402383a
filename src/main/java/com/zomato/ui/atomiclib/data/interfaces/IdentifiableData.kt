package com.zomato.ui.atomiclib.data.interfaces

/** A list item with a server id, by which an update finds the item it replaces. */
interface IdentifiableData : IdProvider
