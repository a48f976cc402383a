package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {

    @Test
    fun theLandingPagesRightButtonRunsItsAction() {
        val data = Gson().fromJson("""{"right_button": {"text": {"text": "Add money"},
            "click_action": {"type": "deeplink", "data": {"url": "https://example.com/money"}}}}""", ZomatoMoneyLandingPageData::class.java)
        val fragment = ZomatoMoneyLandingPageFragment().apply {
            arguments = Bundle().apply { putSerializable(ZomatoMoneyLandingPageFragment.ARG_PAGE_DATA, data) }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        (fragment.requireView() as ViewGroup).getChildAt(0).performClick()
        assertEquals("https://example.com/money", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }
}
