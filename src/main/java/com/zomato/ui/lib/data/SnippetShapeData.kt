package com.zomato.ui.lib.data

import java.io.Serializable

/** The shape a snippet is drawn in ("rectangle", "ticket" …). */
class SnippetShapeData(val type: String?) : Serializable
