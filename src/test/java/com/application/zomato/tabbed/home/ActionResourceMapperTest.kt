/*
 * Checks that ActionResourceMapper over a HomeViewModel, built with 0, hands back the action it is
 * given and also stores it in the model's actionLiveData.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActionResourceMapperTest {

    @Test
    fun theHomeModePushesEachMappedActionIntoTheHomeViewModel() {
        val model = HomeViewModel(RuntimeEnvironment.getApplication())
        val action = ActionItemData(actionType = "open_cart")
        // assertSame checks identity, so both the returned value and the stored value must be the
        // original instance.
        assertSame(action, ActionResourceMapper(model, 0).apply(action))
        assertSame(action, model.actionLiveData.value)
    }
}
