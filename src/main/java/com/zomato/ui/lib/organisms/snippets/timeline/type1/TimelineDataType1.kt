package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of the order-tracking timeline (snippet type 1), whose step runs a timer. */
class TimelineDataType1 : UniversalRvData, Serializable {
    /** The payload that has a bound row refresh only its timer instead of binding again. */
    object UpdateTimerCommand
}
