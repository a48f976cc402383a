package com.library.zomato.ordering.deprecated.combo

import java.io.Serializable

/** The details of a menu combo that a combo view model holds. */
class ComboDetails : Serializable
