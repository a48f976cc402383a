// Stands for ExoPlayer's TrackSelectionParameters: the track types whose selection overrides are
// set, the disabled track types, and whether text tracks are left unselected. a() opens a builder
// (buildUpon), whose b(type) clears the overrides of a track type, h(type) enables a track type
// again, e() leaves text tracks unselected and a() builds.
package com.google.android.exoplayer2.trackselection

class TrackSelectionParameters(
    val overriddenTrackTypes: Set<Int> = emptySet(),
    val textTracksDisabled: Boolean = false,
    val disabledTrackTypes: Set<Int> = emptySet()
) {
    fun a(): Builder = Builder(overriddenTrackTypes.toMutableSet(), textTracksDisabled, disabledTrackTypes.toMutableSet())

    class Builder(
        private val overriddenTrackTypes: MutableSet<Int>,
        private var textTracksDisabled: Boolean,
        private val disabledTrackTypes: MutableSet<Int> = mutableSetOf()
    ) {
        fun b(trackType: Int): Builder = apply { overriddenTrackTypes.remove(trackType) }
        fun h(trackType: Int): Builder = apply { disabledTrackTypes.remove(trackType) }
        fun e(): Builder = apply { textTracksDisabled = true }
        fun a(): TrackSelectionParameters = TrackSelectionParameters(overriddenTrackTypes.toSet(), textTracksDisabled, disabledTrackTypes.toSet())
    }
}
