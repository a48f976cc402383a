package com.zomato.ui.atomiclib.utils.rv.helper

import java.io.Serializable

/** How an item lays out within a span grid's row. No built code reads its fields yet. */
class SpanLayoutConfig : Serializable
