/*
 * Converts its input in one of five ways chosen by kind. Kind 0 gives a constant true, kind 1 a
 * color from the second sidebar item, kind 2 the share data of a successful TV show response, kind
 * 3 an unchanged ActionItemData, and every other kind the data of a successful trivia response.
 * Resources whose status is not SUCCESS yield null.
 */
package androidx.camera.camera2.internal

import androidx.arch.core.util.Function
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.data.SideBarItem
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaLivePeopleData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2

class e1(val kind: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return when(kind) {
            // Kind 0 ignores its input entirely.
            0 -> true
            1 -> {
                var temp: Any? = null
                (input as HeaderDataProvider).sideBarContainer?.items?.let { list ->
                    (ListUtils2.getSafely(1, list) as SideBarItem?)?.let { item ->
                        temp = item.iconData?.color
                    }
                }
                AtomicViewUtils.getColorFromData(ZomatoApp.instance.applicationContext, temp as ColorData?)
            }
            2 -> {
                input as Resource<TvShowDetailPageData>
                // Any status other than SUCCESS returns null, even when data is present.
                if(input.status == Resource.Status.SUCCESS) {
                    input.data?.headerData?.headerShareData
                } else null
            }
            // This is a cast only, and it throws when input is null or not an ActionItemData.
            3 -> input as ActionItemData
            else -> {
                input as Resource<TriviaLivePeopleData>
                if(input.status == Resource.Status.SUCCESS) {
                    input.data
                } else null
            }
        }

    }
}
