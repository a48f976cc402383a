/*
 * Checks that ClickActionDispatcher2 with case 0 flips the form's consent checkbox on each click:
 * a new ZCheckBox starts unchecked, becomes checked, then unchecked again.
 */
package com.application.zomato.language.sideProfile.genericForm

import com.zomato.ui.atomiclib.atom.ZCheckBox
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickActionDispatcher2Test {

    @Test
    fun formTextRowTogglesItsConsentCheckbox() {
        val form = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        // The box is assigned to form.checkBox so the dispatcher has a checkbox on the form to
        // toggle.
        val box = ZCheckBox(form).also { form.checkBox = it }
        val tap = ClickActionDispatcher2(form, 0)

        tap.onClick(box)
        assertTrue(box.isChecked)
        tap.onClick(box)
        assertFalse(box.isChecked)
    }
}
