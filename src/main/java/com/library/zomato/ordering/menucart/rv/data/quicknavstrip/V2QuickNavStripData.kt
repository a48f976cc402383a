package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/** The quick navigation strip (v2). */
class V2QuickNavStripData : BaseQuickNavStripData()
