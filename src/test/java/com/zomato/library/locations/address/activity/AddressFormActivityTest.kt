/*
 * Robolectric test of AddressFormActivity opened through AppLauncher.startScreen. It lays out the
 * tag RecyclerView by hand so the chips exist as children, then checks the chip labels and the
 * Save as input. It then checks the tag error shown on saving with no tag and selecting the Other
 * chip. Finally it checks how text typed into that input reaches viewModel.fieldValues, and the
 * fields carried by the result intent once the form is saved.
 */
package com.zomato.library.locations.address.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.library.locations.address.v2.rv.AddressTagTextInput
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressFormActivityTest {

    @Test
    fun theTagViewShowsChipsAndASaveAsInputAndTheFormSavesItsEditedFields() {
        val activity = AppLauncher.startScreen(AddressFormActivity::class.java.name) as AddressFormActivity
        val rows = activity.tagView.tagsRecyclerView
        // A RecyclerView creates no children until it is measured and laid out; the 2000×500 box
        // leaves room for all three chips.
        rows.measure(0, 0); rows.layout(0, 0, 2000, 500)
        val chips = (0 until rows.childCount).map { rows.getChildAt(it) }
        // Home and Work are chips; the default tag "Other" is a chip with its "Save as" input.
        assertEquals(listOf("Home", "Work", "Other"), chips.map { it.requireViewById<ZUKToggleButton>(R.id.toggle_button).textView.text.toString() })
        // The cast fails unless the third chip is the AddressTagTextInput that holds the input.
        val other = chips[2] as AddressTagTextInput
        val input = other.requireViewById<ZTextInputField>(R.id.text_layout)
        assertEquals("Save as", input.editText.hint.toString())

        // Saving without a tag shows the tag error row.
        val error = activity.tagView.errorView
        activity.requireViewById<View>(R.id.address_form_save).performClick()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Pick a tag for this address", error.text.toString())

        other.requireViewById<ZUKToggleButton>(R.id.toggle_button).performClick()
        // Idling the main looper applies the updates that the click posted before the error is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, error.visibility)
        assertEquals(1, other.requireViewById<ZUKToggleButton>(R.id.toggle_button).state)
        assertEquals(0, chips[0].requireViewById<ZUKToggleButton>(R.id.toggle_button).state)

        // Blank text is dropped; the typed name and the address go through setAddressField.
        input.editText.setText("   ")
        // Spaces alone are not stored, so the alias key is absent.
        assertTrue(AddressFormViewModelImpl.ADDRESS_ALIAS !in activity.viewModel.fieldValues)
        // Clearing a typed name reaches the form too, so the old name is not kept.
        input.editText.setText("Office")
        input.editText.setText("")
        // Each fieldValues entry keeps its text in first; the cleared name is stored as an empty
        // string rather than removed.
        assertEquals("", activity.viewModel.fieldValues[AddressFormViewModelImpl.ADDRESS_ALIAS]?.first)
        input.editText.setText("Gym")
        activity.requireViewById<EditText>(R.id.address_form_complete_address).setText("12 Park Street")
        activity.requireViewById<View>(R.id.address_form_save).performClick()

        // The result intent carries a serializable HashMap with exactly the alias and the complete
        // address.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(
            hashMapOf("AddressAlias" to "Gym", "CompleteAddress" to "12 Park Street"),
            shadowOf(activity).resultIntent.getSerializableExtra(AddressFormActivity.EXTRA_FIELDS)
        )
    }
}
