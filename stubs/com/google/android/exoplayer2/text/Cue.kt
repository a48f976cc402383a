// Stands for ExoPlayer's Cue (com.google.android.exoplayer2.text.Cue): a subtitle's text; J is its creator.
package com.google.android.exoplayer2.text

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

class Cue(val text: CharSequence?) : Bundleable {
    companion object {
        @JvmField
        val J: Bundleable.Creator<Cue> = object : Bundleable.Creator<Cue> {
            override fun fromBundle(bundle: Bundle): Cue = Cue(bundle.getCharSequence("0"))
        }
    }
}
