package com.library.zomato.ordering.data

import java.io.Serializable

/** The settings of one choice of a customisation group (sent with a selection change). */
class ModifierItemConfigData : Serializable
