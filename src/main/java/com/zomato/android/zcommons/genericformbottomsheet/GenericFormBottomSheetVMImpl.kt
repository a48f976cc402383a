package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.commons.events.Event
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2Data
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The generic form sheet's state: the rows and bottom button of its data, the error shown when its
 * content could not be fetched, and the row of an input that the data says is wrong.
 */
open class GenericFormBottomSheetVMImpl(
    initData: GenericFormBottomSheetData?,
    private val service: CommonsApiService
) : ViewModel(), GenericFormBottomSheetVM {

    /** The data the sheet shows now. */
    override var getBottomSheetData: GenericFormBottomSheetData? = initData
        protected set

    /** True while the bottom button's action runs: the button then takes no taps. */
    val buttonLoading = MutableLiveData<Boolean>()

    /** Actions for the sheet to run (an [Event] whose data is an [ActionItemData]). */
    val actionEvent = MutableLiveData<Event<*>>()

    override fun updateButtonState(isLoading: Boolean) {
        buttonLoading.value = isLoading
    }

    /** The snippet types this sheet's server data may hold, with the class each is read into. */
    protected open val snippetTypes: Map<String, Class<*>> get() = SNIPPET_TYPES

    val items = MutableLiveData<List<UniversalRvData>>()

    /** Whether the data shown now forbids changing the rail's selection. */
    fun isSelectionDisabled(): Boolean = getBottomSheetData?.disableSelection == true
    val bottomButton = MutableLiveData<ButtonData?>()
    val errorData = MutableLiveData<ErrorType1Data?>()

    /** The position of the row whose input is wrong, with the complaint; cleared once shown. */
    val fieldError = MutableLiveData<Pair<Int, ToggleFormFieldType2ErrorState>?>()

    private var lastRequest: GenericFormBottomSheetData? = initData

    /** Shows [data]: fetched from its [GenericFormBottomSheetData.apiData] when it names one, else as it is. */
    fun loadBottomSheetContent(data: GenericFormBottomSheetData) {
        val api = data.apiData
        val url = api?.url
        if (url.isNullOrBlank()) return refreshBottomSheetItems(data)
        lastRequest = data
        val body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), api.postParams ?: "")
        service.getGenericFormData(url, body).enqueue(object : Callback<GenericFormBottomSheetData> {
            override fun onResponse(call: Call<GenericFormBottomSheetData>, response: Response<GenericFormBottomSheetData>) {
                val answer = response.body()
                if (response.isSuccessful && answer != null) refreshBottomSheetItems(answer) else showError()
            }

            override fun onFailure(call: Call<GenericFormBottomSheetData>, t: Throwable) {
                showError()
            }
        })
    }

    /**
     * Sends [data]'s call (its post params form-encoded, or its post body as JSON when it says so)
     * while the button shows its loader; once the call succeeds its success action runs.
     */
    fun callApi(data: ApiCallActionData) {
        val url = data.url?.takeIf { it.isNotBlank() } ?: return
        val json = data.requestEncodingType == "application/json"
        val body = RequestBody.create(MediaType.parse(if (json) "application/json" else "application/x-www-form-urlencoded"),
            (if (json) data.postBody else data.postParams) ?: "")
        updateButtonState(true)
        service.postApiCall(url, body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                updateButtonState(false)
                if (response.isSuccessful) data.successAction?.let { actionEvent.value = Event(ACTION_API_CALL, it) }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                updateButtonState(false)
            }
        })
    }

    /** Fetches the last requested content again (the error's retry). */
    fun retry() {
        lastRequest?.let { loadBottomSheetContent(it) }
    }

    /**
     * Shows [data]'s rows and button (on the main thread, so the sheet sees them all at once); rows
     * still read as plain JSON values (a fetched form's, an action's own) are typed first.
     */
    fun refreshBottomSheetItems(data: GenericFormBottomSheetData) {
        data.items?.forEach { if (it.snippetData is Map<*, *>) typeSnippet(it) }
        getBottomSheetData = data
        val rows = convertToSnippets(data.items.orEmpty())
        errorData.value = null
        items.value = rows
        bottomButton.value = data.bottomButton
        val state = data.errorState ?: return
        val position = rows.indexOfFirst { it is ToggleFormFieldType2Data && it.inputFieldId == state.inputFieldId }
        if (position < 0) return
        // The row keeps the error, so it shows it when drawn later (scrolled to); a drawn row gets it
        // as a payload from the sheet.
        (rows[position] as ToggleFormFieldType2Data).errorText = state.errorText
        fieldError.value = position to state
    }

    private fun convertToSnippets(list: List<SnippetResponseData>): List<UniversalRvData> = list.flatMap {
        if (it.snippetData is EmptySnippetData) GenericFormBottomSheetVMImplConvertToSnippets1().invoke(it)
        else listOfNotNull(it.snippetData as? UniversalRvData)
    }

    /** Turns a parsed snippet's data (a JSON map) into the class of its snippet type. */
    private fun typeSnippet(snippet: SnippetResponseData) {
        val type = snippetTypes[snippet.layoutData?.snippetType] ?: return
        snippet.snippetData = gson.fromJson(gson.toJsonTree(snippet.snippetData), type)
    }

    private fun showError() {
        errorData.value = ErrorType1Data(
            titleData = TextData(AtomicInit.getString(R.string.generic_form_error_title)),
            subtitleData = TextData(AtomicInit.getString(R.string.generic_form_error_subtitle)),
            button = ButtonData(AtomicInit.getString(R.string.generic_form_retry), clickAction = ActionItemData(ACTION_RETRY))
        )
    }

    /** Makes the view model of a sheet opened with [data]. */
    class Factory(private val data: GenericFormBottomSheetData?, private val service: CommonsApiService) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericFormBottomSheetVMImpl(data, service) as T
    }

    /**
     * Makes the view model of a sheet opened with [initModel] (its data, and the module whose server
     * it calls); [snippetInteractionProvider] is the sheet.
     */
    open class VMBuilder<P : GenericFormBottomSheetSnippetInteractionProvider, M : GenericFormBottomSheet.InitModel?>(
        val snippetInteractionProvider: P,
        val initModel: M
    ) : ViewModelProvider.Factory {
        protected val service: CommonsApiService
            get() = RetrofitHelper.createService(CommonsApiService::class.java, initModel?.source ?: "Zomato")

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericFormBottomSheetVMImpl(initModel?.data, service) as T
    }

    companion object {
        const val ACTION_RETRY = "retry"
        const val ACTION_API_CALL = "api_call_on_tap"

        /** A tap on the sheet's error: fetches its content again. */
        @JvmStatic
        fun handleClick(viewModel: GenericFormBottomSheetVMImpl) = viewModel.retry()
        private val gson = Gson()
        private val SNIPPET_TYPES = mapOf(
            "toggle_form_field_type_2" to ToggleFormFieldType2Data::class.java,
            "empty_snippet" to EmptySnippetData::class.java
        )
    }
}
