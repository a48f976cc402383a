package com.zomato.ui.atomiclib.uitracking

/** Server data that is tracked when it is tapped or shown (the tracking provider receives it). */
interface TrackableData
