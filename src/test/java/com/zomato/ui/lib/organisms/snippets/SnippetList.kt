/*
 * Gives snippet tests real rows without a device. It hosts a RecyclerView in a Robolectric
 * AppCompatActivity, fills a UniversalAdapter built on the one renderer, and forces measure and
 * layout on a fixed area.
 */
package com.zomato.ui.lib.organisms.snippets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.robolectric.Robolectric

/** Shows the items parsed from [json] (a JSON list of [type]) through [renderer] in a feed's list; returns the rows. */
fun <T : UniversalRvData> showInFeed(renderer: UniversalViewRenderer<out UniversalRvData>, type: Class<Array<T>>, json: String, gson: Gson = Gson()): List<View> {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val list = RecyclerView(activity)
    list.layoutManager = LinearLayoutManager(activity)
    // Gson parses the JSON into an array of the given type, which becomes the list passed to
    // setData.
    list.adapter = UniversalAdapter(listOf(renderer)).apply { setData(gson.fromJson(json, type).toList()) }
    activity.setContentView(list)
    // Measuring and laying out by hand at 1080 by 1920 makes the list create its children now.
    // Only rows that fit in that height exist and are returned.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
