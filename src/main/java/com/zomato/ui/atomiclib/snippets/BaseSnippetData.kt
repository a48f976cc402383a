package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The server data of a snippet, with its tracking rows. */
open class BaseSnippetData : BaseTrackingData()
