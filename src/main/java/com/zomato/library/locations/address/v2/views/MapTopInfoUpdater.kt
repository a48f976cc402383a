/*
 * Function object that shows the map's top info strip only when the header info has a title,
 * styling that title into mapTopInfoText.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.application.zomato.R
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

internal class MapTopInfoUpdater(private val fragment: LocationMapFragment) :
    Function1<HeaderInfo?, Unit> {
    override fun invoke(headerInfo: HeaderInfo?) {
        with(fragment.binding) {
            mapTopInfo.visibility = if (headerInfo?.title != null) View.VISIBLE else View.GONE
            // A null title hides the strip but leaves the previous text in place.
            headerInfo?.title?.let { title ->
                setTextData(mapTopInfoText,
                    ZTextData.create(
                        textData = title,
                        textColorRes = R.color.sushi_grey_700,
                        type = 12
                    )
                )
            }
        }
    }

}
