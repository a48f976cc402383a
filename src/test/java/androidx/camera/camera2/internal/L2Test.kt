/*
 * Checks l_2 case 4 on a radio button snippet whose first IntRef holds 2 and second holds 0. The
 * adapter must report a change at position 2 with a selected payload, then a change at position 0
 * with a deselected one, in that order.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class L2Test {

    @Test
    fun radioOptionChangeSelectsTheNewChildAndDeselectsTheOld() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snippet = ZRadioButtonSnippetType7(activity).also { activity.setContentView(it) }
        val heard = mutableListOf<Pair<Int, Boolean?>>()
        // Records each item-range change as its start position and the payload's isSelected, or
        // null when the payload is not a SelectSnippetPayload.
        snippet.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                heard.add(positionStart to (payload as? SelectSnippetPayload)?.isSelected)
            }
        })

        // Ref.IntRef is the box Kotlin uses for a captured var Int; the first holds 2 and the
        // second 0.
        l_2(snippet, 4, Ref.IntRef().apply { element = 2 }, Ref.IntRef().apply { element = 0 }).run()

        // List equality also checks order, so selecting position 2 must be reported before
        // deselecting position 0.
        assertEquals(listOf(2 to true, 0 to false), heard)
    }
}
