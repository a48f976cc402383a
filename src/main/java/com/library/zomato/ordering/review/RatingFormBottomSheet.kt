/*
 * Runs a rating and feedback form in a bottom sheet on top of the generic form sheet. It reads the
 * adapter's snippets into a key/value map and tracks whether the user changed anything. On submit,
 * it merges that map into the bottom button's API call. For photos, the media snippet's listener
 * posts a click event that opens the media picker. The picker result comes back through
 * onActivityResult, is stored in selectedMediaLiveData, and is pushed to every adapter item as a
 * SelectedMediaPayload. On dismiss, the sheet chooses one of two configured actions by the
 * pristine flag, so collectFormData must run first to update it.
 */
package com.library.zomato.ordering.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.text.selection.c_2
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetSnippetInteractionProvider
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVM
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.reviewsFeed.feedback.data.SelectedMediaPayload
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackMediaViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewrender.FeedbackSnippetViewRenderer
import com.zomato.reviewsFeed.feedback.data.FeedbackPhotoRemovedData
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.ActionUtils
import com.zomato.ui.atomiclib.utils.showAlertPopup
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyItemsWithPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import java.io.Serializable

class RatingFormBottomSheet : GenericFormBottomSheet() {

    private val photoClickLiveData = SingleLiveEvent<PhotoClickEventData>()
    val photoClickEvent: SingleLiveEvent<PhotoClickEventData>
        get() = photoClickLiveData

    private val photoRemovedLiveData = SingleLiveEvent<FeedbackPhotoRemovedData>()

    /**
     * Holds the last picker result as the photo list plus the extra payload passed through the
     * picker. onPhotoRemoved and sendReviewEvent also read its current value, so it serves as the
     * record of the current selection.
     */
    private val selectedMediaLiveData = SingleLiveEvent<Pair<ArrayList<Photo>?, Any?>>()
    val selectedMediaEvent: SingleLiveEvent<Pair<ArrayList<Photo>?, Any?>>
        get() = selectedMediaLiveData

    /**
     * Starts true and is only ever cleared, inside collectFormData; nothing in this class sets it
     * back to true.
     */
    private var pristine = true // variable to maintain whether user has interacted

    /**
     * Handed to the base class through getActionLiveData; handleActionItems drops any event whose
     * data is not an ActionItemData.
     */
    private val actionLiveData =
        Observer<Event<*>> {
            handleActionItems(it)
        }

    private fun handleActionItems(action: Event<*>?) {
        val actionData = action?.data as? ActionItemData ?: return
        handleActionItem(actionData, true)
    }

    /**
     * Max height and peek height both equal peekHeight, so the expanded and collapsed heights
     * coincide. With dragging and hiding turned off, the user cannot drag or swipe the sheet away.
     */
    override fun setupBehavior(
        rootView: View,
        peekHeight: Int
    ) {
        // The behavior belongs to the sheet's container, which is the parent of rootView.
        // BottomSheetBehavior.from throws if that view's layout params carry no
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(rootView.parent as View)
        behavior.maxHeight = peekHeight
        behavior.setPeekHeight(peekHeight, false)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = false
        behavior.isDraggable = false
        behavior.isHideable = false
    }

    override fun showCustomPopup(actionItemData: ActionItemData) {
        val alertData = actionItemData.actionData as? AlertData ?: return
        // The guards return early without an alert when the action data is not AlertData, when the
        // fragment is not added, or when the activity is missing, finishing or destroyed.
        val fragment = takeIf { isAdded } ?: return
        fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // Each alert button runs its own click action. Dismissing the alert runs the auto-dismiss
        // click action, if one is configured.
        showAlertPopup(alertData, fragment.context, onButtonClick = { button ->
            handleClickAction(button?.clickAction)
        }, onDismiss = {
            handleClickAction(alertData.autoDismissData?.clickAction)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the form's text field can
        // stay visible while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Observed with the fragment itself rather than viewLifecycleOwner. The fragment is passed
        // to the picker together with the photos already chosen and the snippet's extra data.
        photoClickEvent.observe(this, {
            WriteReviewFragment.openMediaPicker(it.selectedPhotos, this, it.extraData)
        })

        selectedMediaEvent.observe(viewLifecycleOwner, {
            // A null or empty photo list is ignored, so a picker result that selects nothing never
            // notifies the adapter.
            val photoList = it.first?.takeIf { it.isNotEmpty() } ?: return@observe
            adapter?.notifyItemsWithPayload(SelectedMediaPayload(photoList, it.second), ::shouldUpdateItem)
        })
    }

    // Every item receives the selected media payload
    private fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        return true
    }

    /**
     * For "action_list", each ActionItemData entry goes through handleClickAction and any other
     * entry is skipped. It returns true even for a null or empty list, so super never sees list
     * actions. Every other type falls through to the base handling.
     */
    override fun handleActionItem(data: ActionItemData?, shouldTrack: Boolean): Boolean {
        val actionType = data?.actionType
        if (actionType == "action_list") {
            val list = data?.actionData as? List<*>
            list?.forEach {
                val actionItemData = it as? ActionItemData
                if (actionItemData != null) {
                    handleClickAction(actionItemData)
                }
            }
            return true
        }
        return super.handleActionItem(data, shouldTrack)
    }

    override fun onDismiss() {
        radiantEngine?.getBottomSheetData?.let { bData ->
            c_2.g?.getTrackingProvider()?.let {
                it.trackEvent(bData, "page_dismiss")
            }
        }

        // Called only to update pristine; the returned map is discarded. Example: a user who typed
        // only "ok" (2 characters) and touched nothing else leaves pristine true, so
        // noInputDismissAction runs. In either branch a missing action falls back to closeSheet.
        collectFormData()
        if (pristine) {
            radiantEngine?.getBottomSheetData?.noInputDismissAction?.let {
                handleActionItem(it, true)
            } ?: closeSheet()
        } else {
            radiantEngine?.getBottomSheetData?.dismissAction?.let {
                handleActionItem(it, true)
            } ?: closeSheet()
        }
    }

    override fun onSubmit() {
        // The map is built before the button state update and tracking, and the same map is then
        // attached to the bottom button's click action.
        val data = collectFormData()
        radiantEngine?.updateButtonState(true)
        AtomicUiKit.kitProvider?.getTrackingProvider()?.let { pg ->
            pg.trackButtonClick(radiantEngine?.getBottomSheetData?.bottomButton)
        }
        performActionWithData(radiantEngine?.getBottomSheetData?.bottomButton?.clickAction, data)
    }

    @Suppress("UNCHECKED_CAST")
    fun collectFormData(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        (adapter?.items as? Iterable<UniversalRvData>)?.forEach { baseSnippetData ->
            when (baseSnippetData) {
                is AddRatingSnippetType1Data -> {
                    // return@forEach skips only this snippet and the loop continues.
                    val starData = baseSnippetData.starRating ?: return@forEach
                    starData.preSelectedRating?.let {
                        // A preselected rating is sent even when the user left it alone, but only
                        // isRatingChanged clears pristine. For a fractional value, toInt truncates
                        // toward zero, so 4.5 becomes 4.
                        hashMap["rating"] = it.toInt()
                        if (baseSnippetData.isRatingChanged == true) {
                            pristine = false
                        }
                    }
                }

                is TextFieldType2Data -> {
                    // A null text is sent as an empty string.
                    val text = baseSnippetData.text?.text ?: ""
                    hashMap["review_text"] = text
                    // More than two characters count as interaction: "ok" does not, "good" does.
                    if (text.length > 2) {
                        pristine = false
                    }
                }

                is CheckBoxModel -> {
                    // The checked state is always sent; only the userInteracted flag clears
                    // pristine.
                    val interacted = baseSnippetData.isChecked ?: false
                    hashMap["allow_res_feedback"] = interacted
                    if (baseSnippetData.userInteracted == true) {
                        pristine = false
                    }
                }

                is CheckBoxSnippetType4Data -> {
                    val checked = baseSnippetData.checkBoxData?.isChecked ?: false
                    hashMap["res_recommended"] = checked
                    if (baseSnippetData.isCheckChanged == true) {
                        pristine = false
                    }
                }

                is AddRatingSnippetType3Data -> {
                    // Dish ratings are keyed by dish id, and null ids or null ratings are stored
                    // as they are. With duplicate ids, the last one wins.
                    val dishRatingData = HashMap<String?, Any?>()
                    baseSnippetData.items?.forEach { dishItem ->
                        if (dishItem.starRating?.preSelectedRating != null) {
                            pristine = false
                        }
                        dishRatingData[dishItem.id] = dishItem.starRating?.preSelectedRating
                    }
                    hashMap["dish_ratings"] = dishRatingData
                }

                is InstructionsV4Data -> {
                    // Only items of type "audio" whose data is LocationAudioData with a non-null
                    // uploadUrl contribute. With several such items, the last URL wins.
                    baseSnippetData.items?.forEach { instructionsItem ->
                        if (instructionsItem.type == "audio") {
                            (instructionsItem.data as? LocationAudioData)?.uploadUrl?.let {
                                hashMap.put("audio_URL", it)
                                pristine = false
                            }
                        }
                    }
                }
                is FeedbackMediaSnippetData -> {
                    if (baseSnippetData.selectedPhotoList.isNotEmpty()) {
                        // Only the count goes into the map, not the photos themselves.
                        hashMap.put("photo_count", baseSnippetData.selectedPhotoList.size)
                        pristine = false // user has interacted with feedback form
                    }
                }
                is CrystalSnippetDataType2 -> baseSnippetData.selectedButtonId?.let {
                    hashMap["winback_opt_in"] = it
                }
            }
        }
        return hashMap
    }

    fun performActionWithData(actionDataItem: ActionItemData?, data: HashMap<String, Any>) {
        // Set before any check, so the flag is true even when a branch returns early without
        // executing anything.
        isActionTaken = true
        when {

            // The form map is merged into the API parameters, the body encoding is forced to form
            // URL-encoded, and the result is rewrapped under the same action type. If the data is
            // not ApiCallActionData, nothing is executed.
            actionDataItem?.actionType == "api_call_on_tap" -> {
                val apiCallData = actionDataItem.actionData as? ApiCallActionData
                if (apiCallData == null) {
                    return
                }
                val newDataItem = ActionUtils.mergeApiCallParams(null, data, apiCallData)
                newDataItem?.requestEncodingType = "application/x-www-form-urlencoded"
                val actionData = ActionItemData(actionDataItem.actionType, newDataItem)
                executeAction(actionData)
            }

            // Recurses into each nested ActionItemData with the same map, so nested API calls also
            // carry the form data. Entries of any other type are skipped.
            actionDataItem?.actionType == "action_list" -> {
                val dataList = actionDataItem.actionData as? List<*>
                if (dataList == null) {
                    return
                }
                dataList.forEach {
                    val item = it as? ActionItemData ?: return@forEach
                    performActionWithData(item, data)
                }
            }

            else -> actionDataItem?.let { executeAction(it) }
        }
    }

    override fun getActionLiveData(): Observer<Event<*>> {
        return actionLiveData
    }

    override fun getBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.sushi_white)
    }

    override fun getRecyclerItems(vm: GenericFormBottomSheetVM): ArrayList<Any> {
        val data = super.getRecyclerItems(vm)
        // Appends a renderer for the feedback media snippet to the base renderers. Its listener
        // connects photo clicks and removals to this sheet's live data.
        data.add(FeedbackSnippetViewRenderer(object : FeedbackMediaViewHolder.PhotoListener {

            override fun onPhotoRemoved(photo: Photo, position: Int) {
                // Removes the photo in place from the stored selection list, so sendReviewEvent,
                // which reads that same list, no longer includes it.
                selectedMediaLiveData.value?.first?.remove(photo)
                val feedbackPhotoRemovedData = FeedbackPhotoRemovedData(photo, position)
                photoRemovedLiveData.postValue(feedbackPhotoRemovedData)
            }

            override fun onAddPhotoClicked(photos: ArrayList<Photo>?, extraData: Serializable, data: ButtonData?) {
                val clickEventData = PhotoClickEventData(photos, extraData = extraData)
                // postValue hands the event to the main thread, where the observer set in
                // onViewCreated opens the picker.
                photoClickLiveData.postValue(clickEventData)
            }

        }))
        return data
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker result is accepted only with request code 6969, a non-null intent and
        // RESULT_OK. If the photo extra is not an ArrayList, the cast yields null, and the
        // observer then ignores the result.
        if (requestCode == 6969 && data != null && resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            val selectedMedia = Pair(
                data.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>?,
                data.getSerializableExtra("extra")
            )
            selectedMediaLiveData.postValue(selectedMedia)
        } else if (requestCode == WriteReviewFragment.WRITE_REVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // After a successful write-review result, this triggers the activity's back press.
            activity?.onBackPressed()
        }
    }

    override fun onDetach() {
        // The keyboard is hidden only while the fragment is added and the activity is neither
        // finishing nor destroyed.
        activity?.takeIf {
            isAdded && it.isFinishing != true && it.isDestroyed != true
        }?.let { ViewUtils.hideKeyboard(activity) }
        super.onDetach()
    }

    override fun isFeedbackDismissible(): Boolean {
        return false
    }

    override fun createViewModelImpl(
        snippetInteractionProvider: GenericFormBottomSheetSnippetInteractionProvider,
        initModel: GenericFormBottomSheet.InitModel?
    ): GenericFormBottomSheetVMImpl.VMBuilder<*, *> {
        // Supplies the rating-specific view model builder in place of the generic one.
        return RatingFormBottomSheetVMImpl.VMBuilder(snippetInteractionProvider, initModel)
    }

    override fun sendReviewEvent(
        rating: Int,
        id: String?,
        entityType: Int,
        reviewText: String?,
        checkedModeIds: Int
    ) {
        // The photo list is null when no picker result exists. It reflects any removals made
        // through onPhotoRemoved. The upload receives it keyed by checkedModeIds.
        val selectedPhotoItems = selectedMediaLiveData.value?.first
        val checkedData = mapOf(checkedModeIds to selectedPhotoItems)
        UploadManager.getInstance().uploadReview(id, rating, reviewText, entityType, checkedData)
    }

    companion object Factory {
        /**
         * The form data is stored under "init_model", and the commons kit tag is added to the same
         * arguments bundle.
         */
        fun newInstance(data: GenericFormBottomSheetData) = RatingFormBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", data)
                CommonsKitBottomSheetProviderFragment.addCommonsKitTag(this, "Zomato")
            }
            dialog?.setCanceledOnTouchOutside(false)
        }
    }
}
