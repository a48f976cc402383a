package com.zomato.dining.experiences

import java.io.Serializable

/** What the experience page opens with: the params ([map]) that its page request carries. */
data class ExperiencePageInitModel(
    val map: HashMap<String, String>? = null
) : Serializable
