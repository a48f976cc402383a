// Stands for ExoPlayer's CueGroup under its shortened name: the cues shown at a presentation time;
// d and e are the bundle keys of the cue list and the time.
package com.google.android.exoplayer2.text

import com.google.android.exoplayer2.Bundleable
import com.google.common.collect.ImmutableList

class a_2(val cues: ImmutableList<Cue>, val presentationTimeUs: Long) : Bundleable {
    companion object {
        const val d = "0"
        const val e = "1"
    }
}
