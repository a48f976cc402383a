package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row whose drawn height the list measures (e.g. to size a sheet to its rows). */
interface MeasurableRvData : UniversalRvData
