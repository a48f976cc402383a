// Stands for ExoPlayer's BundleableUtil under its shortened name: [a] is fromBundleList.
package com.google.android.exoplayer2.util

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.common.collect.ImmutableList

object d_2 {
    /** Each bundle of [bundles] restored by [creator], in order. */
    @JvmStatic
    fun <T : Bundleable> a(creator: Bundleable.Creator<T>, bundles: List<Bundle>): ImmutableList<T> =
        ImmutableList.copyOf(bundles.map { creator.fromBundle(it) })
}
