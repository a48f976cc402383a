// Stands for ExoPlayer's track selector result: d are the tracks it selected.
package com.google.android.exoplayer2.trackselection

class TrackSelectorResult(@JvmField val d: com.google.android.exoplayer2.Tracks)
