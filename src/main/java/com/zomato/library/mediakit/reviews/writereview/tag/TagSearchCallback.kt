package com.zomato.library.mediakit.reviews.writereview.tag

import com.zomato.library.mediakit.reviews.writereview.TagSearchRepo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the answer of [repo]'s latest tag search to its listener; an older (cancelled) search's is dropped. */
class TagSearchCallback(private val repo: TagSearchRepo) : Callback<TagSearchRepo.TagSearchResponse> {
    override fun onResponse(call: Call<TagSearchRepo.TagSearchResponse>, response: Response<TagSearchRepo.TagSearchResponse>) {
        if (call !== repo.searchCall) return
        val tags = response.body()?.tags
        if (response.isSuccessful && tags != null) repo.searchListener.onResults(tags) else repo.searchListener.onFailure()
    }

    override fun onFailure(call: Call<TagSearchRepo.TagSearchResponse>, t: Throwable) {
        if (call === repo.searchCall) repo.searchListener.onFailure()
    }
}
