// Stands for ExoPlayer's ExoPlayer interface: a Player (SimpleExoPlayer is one).
package com.google.android.exoplayer2

interface ExoPlayer : Player
