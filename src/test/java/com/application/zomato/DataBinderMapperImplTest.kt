/*
 * Inflates layouts through DataBindingUtil using the home screen's inflater and then checks
 * DataBinderMapperImpl directly. Layout tags map to layout ids, and getDataBinder rejects a view
 * that has no tag or that carries another layout's tag. activity_home is expected to have no
 * binding, both in the tag lookup and when inflated.
 */
package com.application.zomato

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.databinding.LoginOtpBinding
import com.application.zomato.databinding.RatingScaleItemViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun inflatingABoundLayoutGivesItsBindingAndTheMapperChecksTags() {
        val activity = AppLauncher.startScreen("")
        val inflater = activity.layoutInflater
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.login_otp, null, false)
        assertTrue(binding is LoginOtpBinding)
        // Attached to a parent, the added root is bound; the tag lookup binds a root by its tag alone.
        val parent = FrameLayout(activity)
        val scale = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.rating_scale_item_view, parent, true)
        assertSame(parent.getChildAt(0), (scale as RatingScaleItemViewBinding).root)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(binding.root) is LoginOtpBinding)
        val mapper = DataBinderMapperImpl()
        // A tag of the form layout/<name>_0 maps to that layout's id, while activity_home's tag
        // gives 0 instead of throwing.
        assertEquals(R.layout.login_otp, mapper.getLayoutId("layout/login_otp_0"))
        assertEquals(0, mapper.getLayoutId("layout/activity_home_0"))

        // A bare View carries no tag, and getDataBinder rejects it with a RuntimeException.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(activity), R.layout.login_otp) }
        val wrong = View(activity).apply { tag = "layout/login_signup_0" }
        // A tag that names a different layout from the id passed in is rejected as an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrong, R.layout.login_otp) }
        // Since activity_home has no binding, inflate is expected to return null rather than
        // throw.
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_home, null, false))
    }
}
