/*
 * Exercises ConfirmLocationFragment as hosted by LocationSearchActivity, with server calls
 * answered by path through GenericListingStandIn and each sent request recorded for inspection.
 * Each test opens the fragment with a chosen flow type. It then follows where the footer, the view
 * model's handleAction and the editor result lead: to AddressFormActivity, to a finished search
 * carrying an AddressResultModel, or to an error message. Asynchronous work is awaited with
 * AppLauncher.idleUntil before anything is asserted.
 */
package com.zomato.library.locations.address.v2.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.HttpError
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressActionModel
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConfirmLocationFragmentTest {

    /**
     * Served answers and the request log persist between tests unless they are reset here.
     */
    @After
    fun tearDown() = GenericListingStandIn.reset()

    /** Opens the confirm-location screen from the location search, as the app does. */
    private fun open(flowType: Int): Pair<LocationSearchActivity, ConfirmLocationFragment> {
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        activity.openConfirmLocation(
            ConfirmLocationFragment.InitModel(flowType = flowType, location = ZomatoLocation().apply { addressId = 7 })
        )
        return activity to activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
    }

    @Test
    fun theFooterSavesThenFlowOneOpensTheEditorFlowThreeReturnsTheResultAndFailuresShowAMessage() {
        // This one saveAddress answer, with address id 42, serves both the flow 1 save and the
        // flow 3 save below. It is later replaced by the 500 error.
        GenericListingStandIn.serve("saveAddress", Page("""{"address_id": 42}"""))
        val (first, _) = open(1)
        val footer = first.requireViewById<Button>(R.id.confirm_location_footer)
        assertEquals("Confirm location", footer.text.toString())
        footer.performClick()
        // The save completes asynchronously, so the test waits for the launch before reading it.
        idleUntil { shadowOf(first).peekNextStartedActivity() != null }
        assertEquals(AddressFormActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        // The whole-map comparison means the save sends exactly the flow type and the id 7 from
        // open, both as strings, and no other parameter.
        assertEquals(mapOf("flow_type" to "1", "address_id" to "7"), GenericListingStandIn.requests.last().params)
        assertEquals("ConfirmLocationFooterTapped", AnalyticsManager.trackedEvents.last().name)
        // Back in flow 1 while a location is held asks first.
        first.onBackPressedDispatcher.onBackPressed()
        assertEquals("Address not saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // The confirmation dialog holds back the back press, so the activity keeps running.
        assertFalse(first.isFinishing)

        val (third, _) = open(3)
        third.requireViewById<Button>(R.id.confirm_location_footer).performClick()
        // Flow 3 finishes the search once the save answers. The returned id is 42 from the served
        // answer, not the 7 passed to open.
        idleUntil { third.isFinishing }
        val result = shadowOf(third).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_RESULT) as AddressResultModel
        assertEquals(42, result.zomatoLocation!!.addressId)

        GenericListingStandIn.serve("saveAddress", HttpError(500))
        val (failed, fragment) = open(3)
        val error = failed.requireViewById<TextView>(R.id.confirm_location_error)
        // The 500 arriving while online yields the generic message. Going offline before retryLoad
        // changes the same view to the no-internet message, so the text follows connectivity at
        // the moment of failure.
        AppLauncher.setOnline(true)
        failed.requireViewById<Button>(R.id.confirm_location_footer).performClick()
        idleUntil { error.text.isNotEmpty() }
        assertEquals("Something went wrong. Please try again.", error.text.toString())
        AppLauncher.setOnline(false)
        fragment.viewModel.retryLoad()
        // The wait is on any change from the generic text, so the retry's own call can finish
        // before the check.
        idleUntil { error.text.toString() != "Something went wrong. Please try again." }
        assertEquals("No internet connection", error.text.toString())
        assertFalse(failed.isFinishing)
    }

    @Test
    fun eachActionGoesToItsEventOrTheRepository() {
        // fetchLocationDetails answers with address 9 and fetchPredictedAddress with address 5.
        // Flow 5 lies outside 1 to 4, which matters for the fallback at the end.
        GenericListingStandIn.serve("fetchLocationDetails", Page("""{"address_id": 9}"""))
        GenericListingStandIn.serve("fetchPredictedAddress", Page("""{"address": {"id": 5}}"""))
        val fragment = open(5).second
        val model = fragment.viewModel
        // Both update actions surface on sheetEvent as AddressUpdateAction, with the action string
        // kept as its type.
        model.handleAction(ActionItemData("update_address_model"))
        assertEquals("update_address_model", (model.sheetEvent.value as AddressActionModel.AddressUpdateAction).type)
        model.handleAction(ActionItemData("update_model_and_save_address"))
        assertEquals("update_model_and_save_address", (model.sheetEvent.value as AddressActionModel.AddressUpdateAction).type)
        model.handleAction(ActionItemData("edit_address"))
        // edit_address emits an editor event that does not force a refresh.
        assertFalse(model.editAddressEvent.value!!.forceRefresh)
        model.handleAction(ActionItemData("change_app_location"))
        // change_app_location clears isLocationSet at once, before the predicted address has
        // arrived.
        assertFalse(model.isLocationSet.value!!)
        // The search opens asking for a refresh while the predicted address loads.
        assertTrue(model.locationSearchEvent.value!!.forceRefresh)
        // The address the server predicts becomes the held location.
        idleUntil { model.isLocationSet.value == true }
        // After the predicted answer, the repository's current location is address 5 from
        // fetchPredictedAddress.
        assertEquals(5, fragment.repo.currentLocation!!.addressId)
        model.handleAction(ActionItemData("show_bottom_prompt", ZomatoLocation.LocationPrompt("Update location?")))
        assertEquals("Update location?", model.promptInitModel.value!!.prompt!!.title)
        model.handleAction(ActionItemData("goto_current_location"))
        // goto_current_location leaves currentLocationEvent null in this setup.
        assertEquals(null, model.currentLocationEvent.value)

        // With no location held, the new-user flow's proceed asks the server for the current one.
        model.applyLocation(ZomatoLocation().apply { addressId = 3 })
        model.handleAction(ActionItemData("confirm_location_proceed_nu_flow"))
        // mergedData is true right after the proceed action and false once LocationSelectedAction
        // arrives, so it tracks the request in flight.
        assertTrue(model.mergedData.value!!)
        idleUntil { model.sheetEvent.value is AddressActionModel.LocationSelectedAction }
        assertEquals(9, (model.sheetEvent.value as AddressActionModel.LocationSelectedAction).zomatoLocation!!.addressId)
        // The request sends id 3 from applyLocation, while the selected location carries id 9 from
        // the answer.
        assertEquals("3", GenericListingStandIn.requests.last().params["address_id"])
        assertFalse(model.mergedData.value!!)
        // Moving the camera bounces the map's pin, its overlays hidden until the bounce ends.
        val map = fragment.childFragmentManager.fragments.single() as LocationMapFragment
        // A camera move hides pinInfoView, and one second of main-looper time brings it back.
        model.moveCamera(ZLatLng(12.9, 77.6))
        assertEquals(View.GONE, map.binding.pinInfoView.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, map.binding.pinInfoView.visibility)
        // An unknown action, or none, falls back to the same fetch outside flows 1 to 4.
        val sent = GenericListingStandIn.requests.size
        model.handleAction(null)
        idleUntil { GenericListingStandIn.requests.size == sent + 1 }
        assertEquals("fetchLocationDetails", GenericListingStandIn.requests.last().path)
    }

    @Test
    fun theEditorsFieldsGoToTheRepositoryAndAreSavedForFlowTypesOneToFour() {
        // In flow 1 the footer save launches the editor. The editor's result then triggers a
        // second save that finishes the activity with id 42.
        GenericListingStandIn.serve("saveAddress", Page("""{"address_id": 42}"""))
        val (activity, fragment) = open(1)
        activity.requireViewById<Button>(R.id.confirm_location_footer).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        // EXTRA_FIELDS maps field names to their text, and receiveResult hands it back as the
        // editor's answer.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().putExtra(AddressFormActivity.EXTRA_FIELDS,
            hashMapOf("CompleteAddress" to "12 Park Street", "AddressAlias" to "Gym")))
        // Each field is stored in the repository as its text paired with true.
        assertEquals("12 Park Street" to true, fragment.repo.fields["CompleteAddress"])
        idleUntil { activity.isFinishing }
        assertEquals("12 Park Street", GenericListingStandIn.requests.last().params["CompleteAddress"])
        assertEquals("Gym", GenericListingStandIn.requests.last().params["AddressAlias"])
        assertEquals(42, (shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_RESULT) as AddressResultModel).zomatoLocation!!.addressId)

        // Flows 2 to 4 take a field through onAddingTagEnded and save after hideKeyboard rather
        // than through the editor. Waiting on flow_type makes each pass read its own request.
        for (flowType in 2..4) {
            val model = open(flowType).second.viewModel
            model.onAddingTagEnded("CompleteAddress", "1 Hill Road")
            model.hideKeyboard()
            idleUntil { GenericListingStandIn.requests.last().params["flow_type"] == "$flowType" }
            assertEquals("1 Hill Road", GenericListingStandIn.requests.last().params["CompleteAddress"])
        }
    }
}
