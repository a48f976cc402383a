package com.library.zomato.ordering.home

import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertTrue

/**
 * Opens the app on its home tab, whose home list page gets one served row, then a failed next page
 * (the list ends there); [calls] counts the page's requests. For the tests of the page's listeners.
 */
class HomeListPage {
    val calls = AtomicInteger()
    val activity: HomeActivity
    val fragment: HomeListFragment

    init {
        LocalApiServer.start().route("search") {
            if (calls.incrementAndGet() > 1) LocalApiServer.Reply(404)
            else LocalApiServer.Reply(200, """{"has_more":true,"results":[{"layout_config":{"snippet_type":"promo_ticket_snippet_type_11"},"snippet_data":{"title":{"text":"Pizza"}}}]}""")
        }
        activity = AppLauncher.startScreen("") as HomeActivity
        fragment = activity.pagerAdapter!!.getFragmentAt(0)!!.childFragmentManager.fragments.single() as HomeListFragment
        assertTrue(idleUntil { calls.get() >= 2 && fragment.getHomeListViewModel().loadingStateLD.value == false })
    }
}
