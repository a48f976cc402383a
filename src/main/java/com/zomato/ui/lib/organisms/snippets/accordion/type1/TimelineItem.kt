package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

/** One step of an accordion's timeline; [item] is what the step holds (e.g. a button's data). */
class TimelineItem(val item: Any? = null) : Serializable
