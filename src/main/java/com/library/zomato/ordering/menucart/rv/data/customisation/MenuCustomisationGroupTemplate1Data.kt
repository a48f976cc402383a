package com.library.zomato.ordering.menucart.rv.data.customisation

import java.io.Serializable

/** An option of a customisation group shown by template 1; only an explicit false disables it. */
class MenuCustomisationGroupTemplate1Data(val isEnabled: Boolean? = null) : Serializable
