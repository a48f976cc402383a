package com.zomato.commons.network

/** Where a page's load stands. */
enum class LoadState { LOADING, LOADED, FAILED }
