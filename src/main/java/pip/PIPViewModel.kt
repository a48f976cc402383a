package pip

/**
 * The state of the app's picture-in-picture video: none, coming in, shown, or paused while its
 * screen is away. Resuming from the paused state runs the action the video's owner set.
 */
class PIPViewModel private constructor() {

    var pipState: Int = STATE_NONE

    /** Restarts the paused picture-in-picture video. */
    var resumeAction: (() -> Unit)? = null

    fun resumeFromPip() {
        pipState = STATE_SHOWN
        resumeAction?.invoke()
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_ANIMATING = 1
        const val STATE_SHOWN = 2
        const val STATE_PAUSED = 3

        /** The running app's picture-in-picture state; null until a screen shows such a video. */
        @JvmStatic
        var instance: PIPViewModel? = null
            private set

        @JvmStatic
        fun create(): PIPViewModel = PIPViewModel().also { instance = it }

        @JvmStatic
        fun clear(viewModel: PIPViewModel) {
            if (instance === viewModel) instance = null
        }
    }
}
