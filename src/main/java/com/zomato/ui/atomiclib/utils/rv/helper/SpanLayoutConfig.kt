package com.zomato.ui.atomiclib.utils.rv.helper

import java.io.Serializable

/** The number of items in a row ([layoutSectionCount]; null: the whole row). */
class SpanLayoutConfig(var layoutSectionCount: Int? = null) : Serializable
