package com.zomato.ui.atomiclib.utils.rv.data

/** A list row that a page may scroll to (by its id, when it is also identifiable). */
interface ScrollableRvData : UniversalRvData
