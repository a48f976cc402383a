/*
 * Sets the content layout's background from each non-null PageUIConfig, using sushi_white when
 * there is no context or no resolved colour. A null config leaves the current background
 * unchanged.
 */
package com.zomato.dining.experiences

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.resolveColor
import kotlin.jvm.internal.Lambda

class ObserveEventsConfigListener(private val fragment: ExperiencePageFragment) : Lambda<Unit>(1), (PageUIConfig?) -> Unit {

    override fun invoke(pageUIConfig: PageUIConfig?) {
        pageUIConfig?.let {
            fragment.binding.contentLayout.setBackgroundColor(fragment.context?.resolveColor(it.bgColor)
                    ?: ResourceUtils.getColor(R.color.sushi_white))
        }

    }
}
