/*
 * Adapter class implementing several callback interfaces, each method casting owner to the type it
 * expects; kind only matters in invoke, so every other method depends on being built with a
 * matching owner, and a mismatch fails with a ClassCastException when the callback fires.
 */
package com.google.android.exoplayer2

import android.text.TextUtils
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.j_2
import com.google.android.exoplayer2.util.q
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.crystal.view.CrystalMapView
import com.zomato.library.mediakit.reviews.writereview.TagSearchHandler
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.TagSearchCallback

class l0(target: Any, kind: Int) : q.a_2<Any?>, MediaCodecUtil.f_2<j_2>,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.e_2, ConfigFetchHandler.a_2>,
    GoogleMap.OnMapLoadedCallback, NitroTagEditText.TagSearchListener {
    val kind: Int
    val owner: Any

    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 0 reports the owner's f to each player listener as an error; any other kind
            // calls n0 on an analytics listener.
            0 -> (listener as Player.b_2).onPlayerError((owner as k1).f)
            else -> (listener as com.google.android.exoplayer2.analytics.b_2).n0()
        }
    }

    /**
     * Returns 1 when codecInfo.b matches the format's sampleMimeType or MediaCodecUtil.b(format)
     * and codecInfo.c(format, false) holds, else 0.
     */
    override fun e(codecInfo: j_2): Int {
        val format = owner as Format
        val mimeType = format.sampleMimeType
        val codecMimeType = codecInfo.b
        val appy =
            (codecMimeType == mimeType || codecMimeType == MediaCodecUtil.b(format))
                && codecInfo.c(format, false)
        return if (appy) 1 else 0
    }

    override fun onTagSearchChanged(searchTag: String?) {
        val tagSearchHandler: TagSearchHandler = owner as TagSearchHandler
        // TextUtils.isEmpty treats null as empty, so a null query also cancels the pending search,
        // reports 0 results and clears the list.
        if (TextUtils.isEmpty(searchTag)) {
            val repo = tagSearchHandler.repo
            repo.searchCall?.cancel()
            tagSearchHandler.communicator?.onTagResultsChanged(0)
            tagSearchHandler.adapter.clearItems()
        } else {
            val repo = tagSearchHandler.repo
            // The previous call is cancelled before its reference in repo.searchCall is
            // overwritten, since afterwards it could no longer be reached to cancel.
            if (repo.searchCall != null) {
                repo.searchCall!!.cancel()
            }
            repo.searchCall = repo.api.getUserTags(searchTag)
            repo.searchListener.onStart()
            repo.searchCall!!.enqueue(TagSearchCallback(repo))
        }
        tagSearchHandler.updateViewState()
    }

    override fun then(fetchResponse: com.google.firebase.remoteconfig.internal.e_2?): Task<ConfigFetchHandler.a_2> {
        // The fetch response is ignored; the continuation always completes with the owner object
        // captured at construction.
        return Tasks.forResult(owner as ConfigFetchHandler.a_2)
    }

    override fun onMapLoaded() {
        val crystalMapFragment: CrystalMapFragment = owner as CrystalMapFragment
        val mapListener: CrystalMapView.MapListener? = crystalMapFragment.mapListener
        mapListener?.let { listener ->
            listener.onMapLoaded()
        }
    }

    init {
        owner = target
        this.kind = kind
    }
}
