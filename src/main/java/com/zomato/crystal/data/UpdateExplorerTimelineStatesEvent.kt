package com.zomato.crystal.data

/** The event-bus key under which the timeline's states are updated. */
object UpdateExplorerTimelineStatesEvent
