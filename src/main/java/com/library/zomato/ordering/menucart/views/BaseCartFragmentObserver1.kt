/*
 * Feeds the fragment's max audio time and upload URL to audio-instruction code by subscribing the
 * given callbacks to its providers' LiveData under the supplied lifecycle owner.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioInstructionsObserver
import java.lang.ref.WeakReference

class BaseCartFragmentObserver1(private val fragment: BaseCartFragment): AudioInstructionsObserver {
    override fun observeMaxAudioTimeLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (Int) -> Unit) {
        // The owner is held weakly; once it has been collected, no observer is added and the
        // callback never fires.
        viewLifecycleOwnerWR.get()?.let {
            fragment!!.getAudioInstructionsProvider().getMaxAudioTimeLD().observe(it, Observer { maxAudioTime -> callback(maxAudioTime) })
        }
    }

    override fun observeUploadUrlLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (String) -> Unit) {
        viewLifecycleOwnerWR.get()?.let {
            // When getUploadUrlLD returns null, nothing is observed and the callback is never
            // called.
            fragment!!.getUploadUrlProvider().getUploadUrlLD()?.observe(it, Observer { uploadUrl -> callback(uploadUrl) })
        }
    }
}
