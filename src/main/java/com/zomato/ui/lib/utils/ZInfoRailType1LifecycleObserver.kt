package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleObserver

/** Follows the lifecycle of the page that shows info rail (type 1) snippets. */
object ZInfoRailType1LifecycleObserver : LifecycleObserver
