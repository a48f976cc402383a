// Stands for ExoPlayer's PlaybackParameters (the playback speed and pitch): the app only hands
// them from the playback state to the player's listeners.
package com.google.android.exoplayer2

class PlaybackParameters
