package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import java.io.Serializable

/** The quick navigation strip of the menu. */
open class BaseQuickNavStripData : Serializable
