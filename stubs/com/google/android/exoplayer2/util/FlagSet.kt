// Stands for ExoPlayer's FlagSet (com.google.android.exoplayer2.util.FlagSet): the set of event flags
// that one iteration of a listener set sent (Player.Events wraps it; no member is read here).
package com.google.android.exoplayer2.util

class FlagSet
