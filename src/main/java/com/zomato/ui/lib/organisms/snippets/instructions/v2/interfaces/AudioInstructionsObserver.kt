package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * How the audio instructions snippet hears its screen's values: the longest recording allowed (in
 * seconds) and the address a recording is uploaded to, each observed for the owner while it lives.
 */
interface AudioInstructionsObserver {
    fun observeMaxAudioTimeLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (Int) -> Unit)
    fun observeUploadUrlLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (String) -> Unit)
}
