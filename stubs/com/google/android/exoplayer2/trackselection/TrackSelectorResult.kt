// Stands for ExoPlayer's track selector result: d are the tracks it selected.
package com.google.android.exoplayer2.trackselection

import com.google.android.exoplayer2.Tracks

class TrackSelectorResult(@JvmField val d: Tracks)
