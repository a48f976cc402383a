/*
 * Checks TabbedMultiConverter(3) on a resource that holds a show detail page. A success resource
 * gives a ZTextData of type 23, with the bottom sheet header's subtitle3 text in sushi_grey_700. A
 * loading resource holding the same page gives type 24 with null text. A new converter is built
 * for each call.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabbedMultiConverterTest {

    @Test
    fun aLoadedShowGivesItsSheetSubtitleInGreyAndAnyOtherStateAnEmptyText() {
        val page = TvShowDetailPageData(bottomSheetData = TvShowDetailBottomSheetData(
            header = TvShowDetailBottomSheetHeaderData(subtitle3 = TextData("3 seasons · 2024"))))
        val loaded = TabbedMultiConverter(3).apply(Resource.success(page)) as ZTextData
        assertEquals(23, loaded.type)
        assertEquals("3 seasons · 2024", loaded.text)
        assertEquals(R.color.sushi_grey_700, loaded.textColorRes)

        // The same page is passed in the loading state, which shows the text comes only from the
        // success state and not from the page being present.
        val loading = TabbedMultiConverter(3).apply(Resource.loading(page)) as ZTextData
        assertEquals(24, loading.type)
        assertNull(loading.text)
    }
}
