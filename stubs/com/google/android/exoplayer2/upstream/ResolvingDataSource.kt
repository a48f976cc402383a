// Stands for ExoPlayer's ResolvingDataSource; only its Resolver, which rewrites each DataSpec
// before it is opened, is used.
package com.google.android.exoplayer2.upstream

import android.net.Uri

class ResolvingDataSource private constructor() {
    interface Resolver {
        fun resolveDataSpec(dataSpec: DataSpec): DataSpec

        /** The URI to report for a resolved one; by default unchanged. */
        fun resolveReportedUri(uri: Uri?): Uri? = uri
    }
}
