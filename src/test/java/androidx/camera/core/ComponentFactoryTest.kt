/*
 * Checks that ComponentFactory.apply returns the NavigationHeader of a successful master response.
 * It returns null for an error Resource, even when that error carries the same data.
 */
package androidx.camera.core

import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationHeader
import com.zomato.commons.network.Resource
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentFactoryTest {

    @Test
    fun aLoadedMasterResponseGivesItsNavigationHeader() {
        val header = NavigationHeader()
        val factory = ComponentFactory()

        // assertSame requires the header object itself to come back, not a copy.
        assertSame(header, factory.apply(Resource.success(MasterApiResponseData(navigationHeader = header))))
        assertNull(factory.apply(Resource.error("offline", MasterApiResponseData(navigationHeader = header))))
    }
}
