/*
 * Implements MasterApiSource with fixed answers. Page changes and progress requests are ignored,
 * and both launch methods start nothing and return null. No snippet is ever excluded, and every
 * index counts as valid.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

class MasterApiSourceImpl : MasterApiSource {
    private val masterLiveData = MutableLiveData<Resource<MasterApiResponseData?>?>()

    init {
        // Created but not kept.
        MutableLiveData<Any>()
    }

    /**
     * Observers get no value from here, since nothing in this class ever sets it.
     */
    override fun getMasterApiLiveData(): LiveData<Resource<MasterApiResponseData?>?> = masterLiveData

    override fun onPageChanged(page: Int) = Unit

    override fun launchCoroutine(block: suspend () -> Unit): Job? = null

    override fun launchWithContext(
        element: CoroutineContext.Element,
        block: suspend () -> Unit,
    ): Job? = null

    override fun shouldExclude(
        headers: HashMap<String, String>?,
        request: MasterApiFilter?,
    ): Boolean = false

    override fun setProgressVisible(show: Boolean) = Unit

    override fun isValidIndex(index: Int): Boolean = true
}
