package com.library.zomato.ordering.menucart.repo

/** The filter that a master API request carries, which [MasterApiSource.shouldExclude] checks snippets against. */
class MasterApiFilter
