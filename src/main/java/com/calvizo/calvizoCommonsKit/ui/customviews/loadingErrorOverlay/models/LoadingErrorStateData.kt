package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener

/** What a loading/error overlay shows: its message and what its retry button does. */
class LoadingErrorStateData(
    val message: String? = null,
    val clickListener: ActionClickListener? = null
)
