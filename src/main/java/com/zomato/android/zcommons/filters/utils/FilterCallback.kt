package com.zomato.android.zcommons.filters.utils

/** A screen's filter callbacks; screens add their own filter controls on top of it. */
interface FilterCallback
