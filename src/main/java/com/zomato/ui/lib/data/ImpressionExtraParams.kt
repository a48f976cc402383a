package com.zomato.ui.lib.data

import java.io.Serializable

/** Extra values that a list adds to the impression event of one of its snippets. */
class ImpressionExtraParams : Serializable
