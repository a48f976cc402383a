package com.zomato.library.mediakit.reviews.writereview

import android.content.Intent
import android.os.Handler
import androidx.camera.camera2.internal.CallbackForwarder
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The page where a review is written; [binding] holds its rows of photos (null before the view exists). */
class WriteReviewFragment : BaseFragment() {

    var binding: Binding? = null
    var viewModel: WriteReviewViewModel? = null

    /** The page's views: the photos picked for the review, and the device's recent photos to pick from. */
    class Binding(val root: View) {
        val photoRow: ZGalleryPhotoRow = root.requireViewById(R.id.photo_row)
        val galleryPhotoRow: ZGalleryPhotoRow = root.requireViewById(R.id.gallery_photo_row)
        val reviewEditText: NitroTagEditText =
            root.requireViewById(R.id.review_edit_text)
        /** Where the review's tags are typed. */
        val reviewInput: TagInputLayout = root.requireViewById(R.id.review_input)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Binding(inflater.inflate(R.layout.fragment_write_review, container, false)).also { binding = it }.root

    /** The review's cursor moves go to the page's view model. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: ViewModelProvider(this)[WriteReviewViewModel::class.java].also { viewModel = it }
        binding?.reviewEditText?.selectionChangedListener = CallbackForwarder(model)
    }

    /** The tags the user picked for the review. */
    private val selectedTags = ArrayList<String>()

    fun getReviewTags(): ArrayList<String> = selectedTags

    /** The page's view's handler (none while the page has no view). */
    val handler: Handler? get() = view?.handler

    /** Opens the camera to take a photo for the review. */
    fun startCameraActivity() {
        startActivity(Intent(requireContext(), CameraActivity::class.java))
    }

    /** Runs [action], an action the page's view model asks for (none: nothing). */
    fun handleActionItem(action: ActionItemData?) {
        val context = context ?: return
        if (action != null) com.application.zomato.app.uikit.handleClickAction(context, action, null, null, null)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The request code of the review page opened for a result; RESULT_OK: the review was sent. */
        const val WRITE_REVIEW_REQUEST_CODE = 6970
        /** The request code of the photo picker [openMediaPicker] opens. */
        const val SELECT_MEDIA_REQUEST_CODE = 6969

        /**
         * Opens the photo picker for [fragment]'s review with [selectedPhotos] picked already; its
         * answer (to [fragment]'s onActivityResult) carries the photos and [extraData] back.
         */
        @JvmStatic
        fun openMediaPicker(selectedPhotos: ArrayList<Photo>?, fragment: Fragment, extraData: Serializable?) {
            val intent = Intent(fragment.context, SelectMediaActivity::class.java)
            intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
            intent.putExtra("selected_media_photo_list", selectedPhotos ?: ArrayList<Photo>())
            intent.putExtra("SHOW_PREVIEW", true)
            intent.putExtra("extra", extraData)
            fragment.startActivityForResult(intent, SELECT_MEDIA_REQUEST_CODE)
        }
    }
}
