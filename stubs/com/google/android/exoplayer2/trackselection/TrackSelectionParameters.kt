// Stands for ExoPlayer's TrackSelectionParameters: the track types whose selection overrides are
// set, and whether text tracks are left unselected. a() opens a builder (buildUpon), whose b(type)
// clears the overrides of a track type, e() leaves text tracks unselected and a() builds.
package com.google.android.exoplayer2.trackselection

class TrackSelectionParameters(
    val overriddenTrackTypes: Set<Int> = emptySet(),
    val textTracksDisabled: Boolean = false
) {
    fun a(): Builder = Builder(overriddenTrackTypes.toMutableSet(), textTracksDisabled)

    class Builder(private val overriddenTrackTypes: MutableSet<Int>, private var textTracksDisabled: Boolean) {
        fun b(trackType: Int): Builder = apply { overriddenTrackTypes.remove(trackType) }
        fun e(): Builder = apply { textTracksDisabled = true }
        fun a(): TrackSelectionParameters = TrackSelectionParameters(overriddenTrackTypes.toSet(), textTracksDisabled)
    }
}
