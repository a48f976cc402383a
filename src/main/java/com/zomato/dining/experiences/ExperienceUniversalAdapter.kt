package com.zomato.dining.experiences

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Adapter type for the experience page; all behaviour comes from UniversalAdapter.
 */
class ExperienceUniversalAdapter(list: ArrayList<Any>) : UniversalAdapter(list)
