package com.zomato.ui.atomiclib.utils.rv.adapter

/** An adapter whose rows repeat without end, so an auto-scroll may run on and jump back to the start. */
interface ScrollableAdapter
