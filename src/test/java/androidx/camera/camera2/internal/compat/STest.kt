/*
 * Checks that s, built from a RetrofitCallHandler around a Callback, 3, a null and an error,
 * delivers that error to the callback's onFailure when run.
 */
package androidx.camera.camera2.internal.compat

import com.zomato.commons.network.retrofit.RetrofitCallHandler
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class STest {

    @Test
    fun aFailedCallGoesToTheHandlersFailureCallback() {
        // This list collects every Throwable given to onFailure. The single() below fails the test
        // if onFailure ran zero times or more than once.
        val failures = mutableListOf<Throwable?>()
        val callback = object : Callback<Any> {
            override fun onResponse(call: Call<Any>?, response: Response<Any>?) = Unit
            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                failures += t
            }
        }
        val error = RuntimeException("offline")

        s(RetrofitCallHandler(callback), 3, null, error).run()

        // assertSame demands the very instance that was passed in, not an equal one.
        assertSame(error, failures.single())
    }
}
