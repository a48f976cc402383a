/*
 * Subclasses UniversalAdapter with no added members, passing the renderer list straight to its
 * constructor.
 */
package com.zomato.dining.experiences

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

class ExperienceUniversalAdapter(list: List<UniversalViewRenderer<out UniversalRvData>>) : UniversalAdapter(list)
