package com.zomato.ui.lib.organisms.bottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The sheet that listens for a spoken search: it asks the device's speech recogniser and hands the
 * first phrase heard to its [listenerReference], then closes.
 */
class VoiceListeningBottomsheet : BottomSheetDialogFragment() {

    /** Hears what the user said. */
    interface VoiceListeningListener {
        fun onVoiceInputReceived(input: String)
    }

    /** What the sheet is opened with: the [source] page that asked for voice input. */
    class InitModal(val source: String?) : Serializable

    var listenerReference: WeakReference<VoiceListeningListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            val canRecognise = context?.packageManager?.let { intent.resolveActivity(it) } != null
            if (canRecognise) startActivityForResult(intent, REQUEST_SPEECH) else dismissAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SPEECH) return
        val phrase = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (resultCode == Activity.RESULT_OK && !phrase.isNullOrEmpty()) {
            listenerReference?.get()?.onVoiceInputReceived(phrase)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_SPEECH = 7
        private const val KEY_INIT_MODAL = "init_modal"

        @JvmStatic
        fun newInstance(modal: InitModal): VoiceListeningBottomsheet =
            VoiceListeningBottomsheet().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_MODAL, modal) } }
    }
}
