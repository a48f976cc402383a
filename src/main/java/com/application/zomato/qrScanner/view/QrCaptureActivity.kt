package com.application.zomato.qrScanner.view

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.domain.ActionClickHandler
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * The QR page, where the code printed below a QR is typed by hand: one one-character field per
 * character of the code ([codeLength], the deep link's `code_length`, else 6). Submit sends the
 * whole code, with the deep link's query params, to the view model; the answer's action runs, and
 * a failure shows a sheet whose button clears the fields to try again.
 */
class QrCaptureActivity : AppCompatActivity() {

    /** True while a listener sets a field's text, so the text watchers skip reacting to it. */
    var isUpdatingText = false

    /** The code entry's state: "collapsed" (one line) or "expanded" (a field per digit). */
    var currentState: String = "collapsed"

    /** The hint under the collapsed code entry, and the scrim faded in over the scanner as it expands. */
    val hintView: View? get() = findViewById(R.id.qr_hint_view)
    val fadeView: View? get() = findViewById(R.id.qr_fade_view)
    val inputFields = ArrayList<ZTextInputField>()
    var submitButton: ZButton? = null
    var codeLength = DEFAULT_CODE_LENGTH
    var viewModel: ActionClickHandler? = null

    /** False from a submit until its answer's action ran or its failure is dismissed. */
    var isScanning = true
    var isBottomSheetVisible = false
    var shouldHideKeyboardOnDismiss = true

    /** The page's views that the server's page data fills (those the layout lacks stay null). */
    val headerTitleView: ZTextView? get() = findViewById(R.id.qr_code_title)
    val headerButton: ZButton? get() = findViewById(R.id.qr_header_button)
    val collapsedTitleView: ZTextView? get() = findViewById(R.id.qr_collapsed_title)
    val collapsedInputView: TextView? get() = findViewById(R.id.qr_collapsed_input)
    val expandedTitleView: ZTextView? get() = findViewById(R.id.qr_expanded_title)
    val expandedButton: ZButton? get() = submitButton
    val inputContainer: LinearLayout? get() = findViewById(R.id.qr_code_container)
    /** The loading/error overlay over the page, and the dimmed background behind it. */
    val nitroOverlay: NitroOverlay<NitroOverlayData>? get() = findViewById(R.id.qr_nitro_overlay)
    val bgView: View? get() = findViewById(R.id.qr_bg_view)
    /** The overlay drawn over the scanner's camera (null where the layout lacks it). */
    val overlayView: View? get() = findViewById(R.id.qr_overlay_view)

    /** The flash button's icon, and the camera whose torch it turns on and off. */
    val flashIcon: TextView? get() = findViewById(R.id.qr_flash_icon)
    val cameraController: CameraController by lazy { CameraController(this) }

    /** The scanner's camera torch: [flashMode] is "off" or "torch". */
    class CameraController(private val context: Context) {
        var flashMode: String = "off"
            private set

        /** Turns the back camera's torch on ("torch") or off; a device without one keeps its mode. */
        fun updateFlashMode(mode: String) {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
            try {
                val cameraId = manager.cameraIdList.firstOrNull {
                    manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                } ?: return
                manager.setTorchMode(cameraId, mode == "torch")
                flashMode = mode
            } catch (e: CameraAccessException) {
                CrashLogger.logException(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)
        val query = intent.getStringExtra(QUERY) ?: intent.data?.encodedQuery
        val params = HashMap<String, String>()
        Uri.parse("zomato://qrscanner?${query.orEmpty()}").let { uri ->
            uri.queryParameterNames.forEach { name -> uri.getQueryParameter(name)?.let { params[name] = it } }
        }
        codeLength = params.remove(CODE_LENGTH)?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_CODE_LENGTH
        viewModel = ViewModelProvider(this, QrScannerViewModelFactory(params))[ActionClickHandler::class.java]

        val container = requireViewById<LinearLayout>(R.id.qr_code_container)
        repeat(codeLength) { index ->
            val field = ZTextInputField(this)
            field.setTextWatcher(QrDigitTextWatcher(this).apply { this.index = index })
            field.editText.setOnKeyListener(QrKeyListener(this).apply { this.index = index })
            field.editText.setOnEditorActionListener(QrEditorActionListener(this).apply { this.index = index })
            field.editText.imeOptions = if (index == codeLength - 1) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
            field.editText.isSingleLine = true
            inputFields.add(field)
            container.addView(field, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        submitButton = requireViewById<ZButton>(R.id.qr_submit).apply { setOnClickListener(ClickDispatcher(this@QrCaptureActivity, 0)) }

        viewModel?.actionLiveData?.observe(this) { action ->
            action ?: return@observe
            ActionItemResolver.resolve(action, this)
            resumeScanning()
        }
        viewModel?.failedLiveData?.observe(this) { showFailure(it) }
        inputFields.firstOrNull()?.requestFocus()
    }

    /** The characters typed so far, in field order. */
    fun getEnteredCode(): String = inputFields.joinToString("") { it.inputText }

    /** The row of code fields, which shrinks when an incomplete code is submitted. */
    val codeInputLayout: LinearLayout get() = requireViewById(R.id.qr_code_container)

    /** A whole code is sent: the keyboard hides and the page waits for the answer. */
    fun onValidCodeEntered() {
        isScanning = false
        getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    private fun showFailure(failure: ZQRResolvingFailedData) {
        if (isFinishing || isDestroyed) return
        isBottomSheetVisible = true
        val data = failure.bottomSheetData ?: ZDineBottomSheetData(TextData(failure.message), ButtonData(text = getString(R.string.qr_try_again)))
        DineBottomSheet.newInstance(data, QrBottomSheetListener(this, this)).show(supportFragmentManager, DineBottomSheet::class.java.simpleName)
    }

    /** Clears the typed code and puts the cursor in the first field. */
    fun resetScanState() {
        isUpdatingText = true
        inputFields.forEach { it.editText.setText("") }
        isUpdatingText = false
        inputFields.firstOrNull()?.requestFocus()
    }

    /** Drops the code fields, so the page data can build them again (with its own length). */
    fun resetScanViews() {
        inputContainer?.removeAllViews()
        inputFields.clear()
        codeLength = 0
    }

    /** Empties the code fields. */
    fun clearCodeInput() {
        isUpdatingText = true
        inputFields.forEach { it.editText.setText("") }
        isUpdatingText = false
    }

    /** Takes codes again. */
    /** The screen's root view (messages show over it). */
    val rootLayout: View? get() = findViewById(android.R.id.content)

    /** Hides the loader over the screen. */
    fun hideProgress() {
        nitroOverlay?.visibility = View.GONE
    }

    /** The scanner takes codes again, starting from empty fields. */
    fun restartScanner() {
        resetScanState()
        resumeScanning()
    }

    fun resumeScanning() {
        isScanning = true
    }

    /** How many times the page was asked to show an alert (e.g. the failure sheet) since it opened. */
    var alertOpenAttempts = 0

    /** The page was asked to show an alert: the attempt is counted, and the scanner waits while it shows. */
    fun bindAlertOpenAttempts() {
        alertOpenAttempts++
        isScanning = false
    }

    /** The answer to a code was only a message (a toast): the typed code is cleared to try again. */
    fun onToastActionReceived() = resetScanState()

    /** The answer's action ran: codes are taken again. */
    fun onActionHandled() = resumeScanning()

    companion object {
        private const val QUERY = "query"
        private const val CODE_LENGTH = "code_length"
        const val DEFAULT_CODE_LENGTH = 6

        /** Opens the page with the deep link's [query] (its params go with the code; `code_length` sets the fields) and [extras]. */
        @JvmStatic
        fun createIntent(context: Context, query: String?, extras: Bundle?): Intent =
            Intent(context, QrCaptureActivity::class.java).putExtra(QUERY, query).apply { extras?.let { putExtras(it) } }
    }
}
