package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal rail that snaps its rows into place; [snapHelperObject] says how far a row is from its snapped spot. */
class CircularHorizontalSnapRvData(
    @Transient val snapHelperObject: SnapHelper = LinearSnapHelper(),
) : UniversalRvData
