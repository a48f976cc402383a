// Stands for ExoPlayer's Tracks: the track groups a player plays (groups).
package com.google.android.exoplayer2

class Tracks(val groups: List<com.google.android.exoplayer2.source.m0>)
