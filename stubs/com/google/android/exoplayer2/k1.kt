// Stands for ExoPlayer's playback state (PlaybackInfo) under its shortened name: i is the track
// selector's result for what plays now.
package com.google.android.exoplayer2

class k1(@JvmField val i: com.google.android.exoplayer2.trackselection.TrackSelectorResult)
