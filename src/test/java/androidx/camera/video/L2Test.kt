/*
 * Feeds a MatrixCursor of two byte rows to l_2().apply and expects one array with the rows' bytes
 * joined in row order.
 */
package androidx.camera.video

import android.database.MatrixCursor
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class L2Test {

    @Test
    fun anEventsPayloadIsTheChunksOfAllRowsJoined() {
        val cursor = MatrixCursor(arrayOf("bytes"))
        // Rows of 3 and 5 bytes give an 8-byte result, 1 through 8 in order.
        cursor.addRow(arrayOf<Any>(byteArrayOf(1, 2, 3)))
        cursor.addRow(arrayOf<Any>(byteArrayOf(4, 5, 6, 7, 8)))
        val payload = l_2().apply(cursor)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), payload)
    }
}
