/*
 * Checks that running a click_action blocker passes its action to the handler's interaction and
 * records the blocker in preferences. The expected records are a count of 1 under the blocker's id
 * and a stored config whose string ends with its ttl of 3600.
 */
package androidx.camera.camera2.internal

import android.os.Handler
import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.util.BlockerActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class C0Test {

    @Test
    fun aClickActionBlockerRunsItsActionAndKeepsItsTtl() {
        val clicked = mutableListOf<ActionItemData?>()
        val actionHandler = BlockerActionHandler(Handler(Looper.getMainLooper()))
        // Only handleClickAction records anything. The other members return null, zero or nothing,
        // so the test does not depend on a scratch card view.
        actionHandler.interaction = object : BlockerActionHandler.Interaction {
            override fun getIntroAnimView(): ScratchCardIntroAnimView? = null
            override fun getScratchCardState() = 0
            override fun refreshSnippet(snippetResponseData: SnippetResponseData?, snippetId: String?, animate: Boolean) = Unit
            override fun handleClickAction(actionItemData: ActionItemData?) {
                clicked.add(actionItemData)
            }
        }
        val action = ActionItemData("open_menu")
        // The id blocker_7, the type click_action and the ttl 3600 are the values the assertions
        // read back from preferences.
        val config = BlockerConfigData("blocker_7", "click_action", 3600L)

        c0(config, 1, actionHandler, BlockerItemData(config, action)).run()

        // assertSame requires that the very same action object arrives, and single() requires that
        // it arrives exactly once.
        assertSame(action, clicked.single())
        assertEquals(1, BasePreferencesManager.getInt("blocker_7", 0))
        assertTrue(BasePreferencesManager.getString("BLOCKER_ITEM_CONFIG:blocker_7", null)!!.endsWith(":3600"))
    }
}
