package com.zomato.crystal.data

import java.io.Serializable

/** An action asking the tracking screen's timeline to update its states; posted under [UpdateExplorerTimelineStatesEvent]. */
class UpdateExplorerTimelineStatesActionData : Serializable
