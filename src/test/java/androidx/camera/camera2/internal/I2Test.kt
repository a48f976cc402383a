/*
 * Checks that i_2 case 8 on a SubcategoryRailHelper, given id "3", leaves only the rail item for
 * subcategory 3 selected and clears item 1, which started selected.
 */
package androidx.camera.camera2.internal

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.helpers.SubcategoryRailHelper
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class I2Test {

    @Test
    fun theRailSelectsOnlyTheChosenSubcategory() {
        val helper = SubcategoryRailHelper(RecyclerView(RuntimeEnvironment.getApplication()))
        // Three items with ids 1 to 3, only the first selected at the start, so the result shows
        // both a deselect and a select.
        val items = listOf("1", "2", "3").map { MenuSubcategoryRailItemData(ZMenuCategory(it), it == "1") }
        helper.adapter.setData(items)

        i_2(8, helper, "3").run()

        assertEquals(listOf(false, false, true), items.map { it.isSelected() })
    }
}
