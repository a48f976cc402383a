// Stands for ExoPlayer's player implementation (com.google.android.exoplayer2.ExoPlayerImpl) under its
// shortened name: f is the player that its listeners are told about.
package com.google.android.exoplayer2

class o0(@JvmField val f: Player)
