package com.zomato.ui.lib.organisms.snippets.crystal.type1

/** Sets a bound crystal snippet type 1's rating back to [rating] (0: none picked). */
class ResetRatingPayload(val rating: Int)
