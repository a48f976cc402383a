package com.zomato.chatsdk.activities

import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.ui.atomiclib.atom.ZTextView
import java.io.File

/**
 * The chat's voice-note sheet: its mic button starts recording when idle and stops it while recording;
 * without the microphone permission it asks for it first.
 */
class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** What the chat hears of the sheet: its close button was tapped. */
    interface Interaction {
        fun onDismissClicked()

        /** A voice note was sent: its [audioFile] (with the [message] typed along and its [durationMs], each may be absent). */
        fun onAudioInputSent(message: String?, audioFile: File?, durationMs: Long?, waveform: IntArray?)
    }

    var interaction: Interaction? = null

    /** Shows the words recognised in the voice note so far. */
    var speechTextView: TextView? = null

    /** Gives the sheet the length (ms) of the voice note recorded so far. */
    interface InteractionHandler {
        fun getRecordingDurationLD(): LiveData<Long?>
    }

    var interactionHandler: InteractionHandler? = null

    /** Who takes the recorded voice note when it is sent, with the message it replies to and the tapped quick-reply pill. */
    interface Listener {
        fun onAudioSubmit(data: AudioBottomSheetFragmentSubmitData, replyMessageId: String?, replyData: Any?, quickReplyPillId: Int?)
    }

    var listener: Listener? = null

    /** The voice note sent: the message it belongs to ([parentMessageId]), its file and its [mediaMetaData]. */
    class AudioBottomSheetFragmentSubmitData(val parentMessageId: String?, val audioFile: File, val mediaMetaData: MediaMetaData)

    /** What the sheet was opened for: the message the voice note belongs to. */
    class FragmentData(val parentMessageId: String?)

    var fragmentData: FragmentData? = null

    /** The message the voice note replies to, and its shown data. */
    var replyMessageId: String? = null
    var replyData: Any? = null

    /** The file the sheet records the voice note into. */
    var audioInputData: File? = null

    /** Records into a file of the cache directory. */
    class AudioRecorder(private val file: File) {
        private var recorder: MediaRecorder? = null
        private var startedAt = 0L

        /** How long it has been recording (whole seconds). */
        val recordingSeconds: Long
            get() = if (recorder == null) 0 else (System.currentTimeMillis() - startedAt) / 1000

        @Suppress("DEPRECATION")
        fun startRecording() {
            recorder = MediaRecorder().apply {
                try {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(file.absolutePath)
                    prepare()
                    start()
                } catch (e: Exception) {
                    release()
                    throw e
                }
            }
            startedAt = System.currentTimeMillis()
        }

        fun stopRecording() {
            try {
                recorder?.stop()
            } finally {
                recorder?.release()
                recorder = null
            }
        }
    }

    /** [recordingState]: 0 idle, 1 recording. */
    class AudioInputViewModel : ViewModel() {
        val recordingState: MutableLiveData<Int> = MutableLiveData(STATE_IDLE)
        var audioRecorder: AudioRecorder? = null

        /** The recorded voice note's file, once recorded. */
        val recordedAudioLD: MutableLiveData<File> = MutableLiveData()

        fun startRecording() {
            audioRecorder?.startRecording()
            recordingState.value = STATE_RECORDING
        }

        companion object {
            const val STATE_IDLE = 0
            const val STATE_RECORDING = 1
        }
    }

    var viewModel: AudioInputViewModel? = null

    /** The sheet's round button ([fabContainer]) with its icon ([fabIcon]), and the recording's dot and timer. */
    var fabContainer: FrameLayout? = null
    var fabIcon: ZTextView? = null
    var recordingIndicator: View? = null
    var recordingTimer: ZTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(View(context).also { recordingIndicator = it; it.visibility = View.GONE })
            addView(ZTextView(context).also { recordingTimer = it; it.visibility = View.GONE })
            addView(FrameLayout(context).also { fab ->
                fabContainer = fab
                fab.addView(ZTextView(context).also { fabIcon = it })
            })
        }
    }
    var isRecording: Boolean = false
        private set

    /** Shows the sheet recording (or not); stopping puts the state back to idle. */
    fun updateRecordingUi(recording: Boolean) {
        isRecording = recording
        if (!recording) viewModel?.recordingState?.value = AudioInputViewModel.STATE_IDLE
    }

    fun requestAudioPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), PERMISSION) != 0) {
            requestPermissions(arrayOf(PERMISSION), REQUEST_CODE_AUDIO)
        }
    }

    companion object {
        const val PERMISSION = "android.permission.RECORD_AUDIO"
        const val REQUEST_CODE_AUDIO = 301
    }
}
