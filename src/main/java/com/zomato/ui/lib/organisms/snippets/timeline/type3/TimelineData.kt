package com.zomato.ui.lib.organisms.snippets.timeline.type3

import java.io.Serializable

/** A timeline of timeline snippet 3, handed on when its instruction is edited. */
class TimelineData : Serializable
