/*
 * Declares what a master-API source provides: live data holding the latest response wrapped in
 * Resource, hooks for page changes and progress, coroutine launching that may give back no Job,
 * and checks for excluding snippets and for valid indexes.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

interface MasterApiSource {
    fun getMasterApiLiveData(): LiveData<Resource<MasterApiResponseData?>?>

    fun onPageChanged(index: Int)

    /**
     * Returns null when nothing was launched, so callers must handle a missing Job.
     */
    fun launchCoroutine(block: suspend () -> Unit): Job?

    fun launchWithContext(
        context: CoroutineContext.Element,
        block: suspend () -> Unit,
    ): Job?

    fun shouldExclude(
        snippetJson: HashMap<String, String>?,
        request: MasterApiFilter?,
    ): Boolean

    fun setProgressVisible(visible: Boolean)

    fun isValidIndex(key: Int): Boolean
}
