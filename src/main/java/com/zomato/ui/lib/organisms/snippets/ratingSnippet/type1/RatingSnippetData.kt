package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import java.io.Serializable

/** A rating snippet's (type 1) data. */
class RatingSnippetData : Serializable
