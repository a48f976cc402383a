/*
 * Exercises SnippetClickListener on two kinds of target. On the cancel-order timer view, a button
 * tap must reach the interaction carrying the bound data. On the photo picker, the listener wraps
 * a PhotoItemViewModelImpl and a PhotoSelectionView cell. The picker test checks the video length
 * limit, the maximum count, deselection and the profile-photo replacement rule, reading the
 * results through toasts, item flags and LiveData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.google.gson.Gson
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.view.PhotoSelectionView
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModelImpl
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    /**
     * Each test instance gets one resumed activity, used as the context for every view and view
     * model.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aTapOnTheTimersButtonReachesItsInteractionWithTheTimersData() {
        val clicked = mutableListOf<CancelOrderTimerData>()
        val view = CancelOrderTimerView(activity, interaction = object : CancelOrderTimerInteraction {
            override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) { clicked += data }
            // The end and snippet callbacks throw, so the test fails if the button tap reaches
            // either of them.
            override fun onCancelOrderTimerEnd(data: CancelOrderTimerData) = error("no end")
            override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) = error("no snippet tap")
        })
        val data = Gson().fromJson("""{"title": {"text": "Cancel order?"}}""", CancelOrderTimerData::class.java)
        view.binding.button.setOnClickListener(SnippetClickListener(0, view, data))
        view.binding.button.performClick()
        assertEquals(listOf(data), clicked)
    }

    /** Taps the picker cell of [photo] the way the cell's listener does. */
    private fun PhotosViewModel.tap(photo: Photo) {
        // The cell carries the photo, and onClick routes the tap through the item view model into
        // this PhotosViewModel.
        val cell = PhotoSelectionView(activity).also { it.photo = photo }
        SnippetClickListener(8, PhotoItemViewModelImpl(this), cell).onClick(cell)
    }

    @Test
    fun thePickerKeepsItsLimitsAndAProfilePhotoReplacesTheLastOne() {
        // Its length is just past 30_000, and the toast below names a 30-second limit, so
        // selecting this video is refused.
        val long = Video("v", 30_001)
        val (a, b) = Photo("a") to Photo("b")
        // The limit is one photo. Items are ordered video, a, b, which gives the order of the
        // isSelected flags checked below.
        val picker = PhotosViewModel(activity, Bundle(), maxPhotos = 1).apply { adapter.items += listOf(long, a, b) }
        picker.tap(long)
        assertEquals("Videos can be at most 30 seconds long", ShadowToast.getTextOfLatestToast())
        picker.tap(a)
        // A second photo is over the limit, so it is refused with a toast and a stays the only
        // selection.
        picker.tap(b)
        assertEquals("You can select up to 1 photos", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false, true, false), picker.adapter.items.map { it.isSelected })
        assertEquals(listOf(a), picker.selectionLiveData.value)
        // Tapping a selected photo again deselects it, so the count drops to 0.
        picker.tap(a)
        assertEquals(0, picker.selectedCountLiveData.value)

        // In EDIT_PROFILE mode with a limit of 1, tapping b replaces a instead of being refused: b
        // is selected and a is cleared.
        val profile = PhotosViewModel(activity, Bundle(), 1, SelectMediaSource.EDIT_PROFILE)
        profile.tap(a)
        profile.tap(b)
        assertEquals(listOf(false, true), listOf(a.isSelected, b.isSelected))
        assertEquals(listOf(b), profile.selectionLiveData.value)
    }
}
