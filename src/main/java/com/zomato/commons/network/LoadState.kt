package com.zomato.commons.network

/**
 * Where a page's load stands (NO_CONTENT: loaded with nothing to show; INTERNET_NOT_AVBL: it
 * failed for want of a connection).
 */
enum class LoadState { LOADING, LOADED, FAILED, NO_CONTENT, INTERNET_NOT_AVBL }
