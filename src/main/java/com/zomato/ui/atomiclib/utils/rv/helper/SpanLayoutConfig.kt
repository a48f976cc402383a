package com.zomato.ui.atomiclib.utils.rv.helper

import java.io.Serializable

/**
 * How a snippet shares its row with its neighbours ("span_layout_config"). The built snippets only
 * carry it along; none reads a value from it yet.
 */
class SpanLayoutConfig : Serializable
