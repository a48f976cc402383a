package com.zomato.commons.network

/** Where a page's load stands (NO_CONTENT: loaded with nothing to show). */
enum class LoadState { LOADING, LOADED, FAILED, NO_CONTENT }
