// Stands for ExoPlayer's TrackGroup (com.google.android.exoplayer2.source.TrackGroup) under its
// shortened name: a group of tracks named [id]; [h] restores one from a Bundle.
package com.google.android.exoplayer2.source

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

class m0(val id: String) : Bundleable {
    companion object {
        const val KEY_ID = "1"

        @JvmField
        val h: Bundleable.Creator<m0> = object : Bundleable.Creator<m0> {
            override fun fromBundle(bundle: Bundle): m0 = m0(bundle.getString(KEY_ID, ""))
        }
    }
}
