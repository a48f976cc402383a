package com.zomato.dining.commons

import com.zomato.dining.experiences.ExperienceAdapterFactory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** The renderers of a dining page's snippets, as [factory] makes them for its page. */
fun getDiningRendererList(factory: ExperienceAdapterFactory): List<UniversalViewRenderer<out UniversalRvData>> =
    factory.createRenderers()
