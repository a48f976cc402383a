/*
 * Function object that writes TextData into the fragment's map title. Unless the data opts out, it
 * also enables uniform auto-sizing between a fixed minimum and a maximum taken from the data's
 * font.
 */
package com.zomato.library.locations.address.v2.views

import androidx.core.widget.TextViewCompat
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getTextSizeFromFont

internal class MapTitleTextUpdater(private val fragment: LocationMapFragment) :
    Function1<TextData?, Unit> {
    override fun invoke(data: TextData?) {
        with(fragment.binding) {
            mapTitle.applyTextData(
                ZTextData.create(
                    textData = data,
                    type = 26
                )
            )
            // Null data also passes, since null != true, so auto-sizing still applies.
            if (data?.shouldNotAdjustFontSize != true) {
                val minSize = ResourceUtils.getDimenPx(ZTextView.getDimenRes(20))
                val maxSize = data?.font?.let { getTextSizeFromFont(it) }
                    ?: ResourceUtils.getDimenPx(ZTextView.getDimenRes(26))
                // Step granularity 1 and unit 0, which is TypedValue.COMPLEX_UNIT_PX, matching the
                // pixel sizes from getDimenPx.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    mapTitle,
                    minSize,
                    maxSize,
                    1,
                    0
                )
            }
        }
    }

}
