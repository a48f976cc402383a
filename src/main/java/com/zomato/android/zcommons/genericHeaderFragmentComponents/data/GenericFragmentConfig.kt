package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** What a generic page opens with: the API call that loads its content. */
class GenericFragmentConfig(
    val apiCallActionData: ApiCallActionData?
) : Serializable
