// Stands for ExoPlayer's Bundleable (com.google.android.exoplayer2.Bundleable): an object that its
// Creator restores from a Bundle.
package com.google.android.exoplayer2

import android.os.Bundle

interface Bundleable {
    interface Creator<T : Bundleable> {
        fun fromBundle(bundle: Bundle): T
    }
}
