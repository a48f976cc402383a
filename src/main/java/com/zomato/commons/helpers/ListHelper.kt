package com.zomato.commons.helpers

/** The list checks of [ListUtils], under the name other callers use. */
typealias ListHelper = ListUtils
